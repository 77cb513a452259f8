/*
 * Shows a single text whose content comes from a string resource id held in count. setCount marks
 * bit 0x1 and requests a rebind. executeBindings takes and clears the flags, looks the resource up
 * through the root's context and sets countText. The animation view and the card receive no values
 * here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.MaruTextView;
import androidx.databinding.DataBindingComponent;

/**
 * Binds one count value. Bit 0x1 is count and 0x2 is a full rebind.
 */
public class TasksEmptyItemBinding extends CountBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // empty_image has no binding expression, so it is captured by id into slot 2.
    sViewsWithIds.put(R.id.empty_image, 2);
  }

  // views
  public final CardView rootView;

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows the flags to 0x2.
   */
  public long mDirtyFlags = -1L;

  public TasksEmptyItemBinding(
    DataBindingComponent bindingComponent,
    View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private TasksEmptyItemBinding(
    DataBindingComponent bindingComponent,
    View root,
    Object[] bindings) {

    // Slot 2, found by id, and slot 1 are passed up as the animation view and countText. Slot 0 is
    // the root card, which is kept here.
    super(bindingComponent, root, 0
      , (LottieAnimationView) bindings[2]
      , (MaruTextView) bindings[1]
    );

    this.countText.setTag(null);

    this.rootView = (CardView) bindings[0];
    this.rootView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No LiveData or observable is registered, so there is never a field change to handle.
    return false;
  }

  @Override
  public void setCount(Integer Count) {
    // The value is stored before the bit is set, so executeBindings, which reads this.count after
    // clearing the flags, sees it.
    this.count = Count;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local after the flags are cleared, so a single pass uses one value
    // throughout.
    java.lang.Integer count = this.count;
    java.lang.String countText2ResourcesGetStringRootContextSafeUnboxCountValue = null;

    // Count is used as a string resource id: the view shows that resource's text, not the number.
    // safeUnbox turns null into 0 before the lookup.
    if ((dirtyFlags & 0x3L) != 0) {

      // read ViewDataBinding.safeUnbox(count)
      int countSafeUnboxCount = ViewDataBinding.safeUnbox(count);

      // read root.getContext().getString(ViewDataBinding.safeUnbox(count))
      countText2ResourcesGetStringRootContextSafeUnboxCountValue = getRoot().getContext().getString(countSafeUnboxCount);
    }
    // Same 0x3 mask as above: the text is only set when it was just computed.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.countText, countText2ResourcesGetStringRootContextSafeUnboxCountValue);
    }
  }
}
