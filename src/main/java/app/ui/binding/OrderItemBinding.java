/*
 * Binds one NumberItem and a boxed index into a row with an icon and two vertical texts. Each
 * setter stores its value, sets a dirty bit under the object's lock and requests a rebind.
 * executeBindings then takes and clears the bits and updates only the views whose inputs changed.
 * The item drives the icon and the bottom label, and the index drives the top text through a
 * format string.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import app.main.core.ui.officiate.NumberItem;
import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.VerticalTextView;
import com.bumptech.glide.Glide;
import androidx.databinding.DataBindingComponent;

/**
 * Binds a NumberItem and an index. Bit 0x1 is item, 0x2 is index and 0x4 is a full rebind.
 */
public class OrderItemBinding extends VerticalTextBinding {

  // views
  public final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before the
   * first pass.
   */
  public long mDirtyFlags = -1L;

  public OrderItemBinding(
    DataBindingComponent bindingComponent,
    View root) {
    // All four slots are found by binding tags, so no id map is passed.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  /**
   * Slot 0 is the root ConstraintLayout and slot 3 an ImageView; slots 1 and 2 go to the parent
   * constructor as vertical text views.
   */
  private OrderItemBinding(
    DataBindingComponent bindingComponent,
    View root,
    Object[] bindings) {

    // No LiveData is observed, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
      , (ImageView) bindings[3]
      , (VerticalTextView) bindings[1]
      , (VerticalTextView) bindings[2]
    );

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    this.icon.setTag(null);
    this.topText.setTag(null);
    this.bottomText.setTag(null);

    // Tagging the root with this binding lets it be looked up again from the view.
    root.setTag(R.id.dataBinding, this);
    // 0x4 falls under both masks in executeBindings, so the first pass fills every view even if
    // setItem or setIndex is never called.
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setItem(NumberItem Item) {
    // The field is written before the bit is set, so the pass that clears the bit reads the new
    // item.
    this.item = Item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setIndex(Integer Index) {
    this.index = Index;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NumberItem item = this.item;
    java.lang.Integer index = this.index;
    int ItemIconValue = 0;
    java.lang.String bottomTextResourcesGetStringRootContextStringValue = null;
    java.lang.String topTextResourcesGetStringFrontZeroFormatIndex = null;

    // 0x5 = item | full. Icon and label are read from the same item so both views change together.
    if ((dirtyFlags & 0x5L) != 0) {
      int ItemLabelValue = 0;

      // A null item leaves both ids at 0 for the calls below.
      if (item != null) {
        // read item.iconId
        ItemIconValue = item.iconId;
        // read item.labelId
        ItemLabelValue = item.labelId;
      }

      // read root.getContext().getString(item.labelId)
      bottomTextResourcesGetStringRootContextStringValue = getRoot().getContext().getString(ItemLabelValue);
    }
    // The boxed index goes straight to the format string, so null is passed through unchanged.
    if ((dirtyFlags & 0x6L) != 0) {
      // read R.string.front_zero_format
      topTextResourcesGetStringFrontZeroFormatIndex = topText.getResources().getString(R.string.front_zero_format, index);
    }
    // Example: setIndex alone leaves 0x2, which fails 0x5 and passes 0x6, so only the top text
    // changes and the image is not loaded again.
    if ((dirtyFlags & 0x5L) != 0) {
      ImageView iconView = this.icon;
      // The icon is loaded by resource id through Glide rather than set directly.
      Glide.with(iconView).load(ItemIconValue).into(iconView);
      TextViewBindingAdapter.setText(this.bottomText, bottomTextResourcesGetStringRootContextStringValue);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.topText, topTextResourcesGetStringFrontZeroFormatIndex);
    }
  }
}
