/*
 * Binds a landmark screen layout that includes the bottom sheet layout. It shows or hides a
 * progress bar from the view model's loading value, and passes its view model and lifecycle owner
 * down to the sheet's binding. Clicks on the image view go to the view model's notifyClosed.
 * Changes set bits in mDirtyFlags: 0x1 for the sheet, 0x2 for loading, 0x4 for a new view model
 * and 0x8 for a full refresh. executeBindings takes and clears these bits, updates its own views,
 * then runs the sheet's pending bindings in the same pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.generated.callback.ClickListener;
import app.ui.base.BaseViewModel;
import app.landmark.LandmarkViewModel;
import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.MaruTextView;
import dev.lordeza.maru.view.custom.WrapViewPager;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class LandmarkFragmentBinding extends LandmarkFragmentBase implements ClickListener.ClickHandler {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  static {
    // The array has seven slots in all. The sheet layout included at the root (slot 0) is assigned
    // slot 3, and that slot ends up holding its binding object rather than a view.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0,
      new String[]{"landmark_bottom_sheet"},
      new int[]{3},
      new int[]{R.layout.landmark_bottom_sheet});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.landmark_title, 4);
    sViewsWithIds.put(R.id.landmark_map, 5);
    sViewsWithIds.put(R.id.landmark_pager, 6);
  }

  // views
  public final ConstraintLayout mboundView0;
  public final ProgressBar mboundView2;
  public final View.OnClickListener mCallback2;

  public long mDirtyFlags = -1L;

  public LandmarkFragmentBinding(
    DataBindingComponent bindingComponent,
    View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LandmarkFragmentBinding(
    DataBindingComponent bindingComponent,
    View root,
    Object[] bindings) {

    // Two local field ids: 0 for the included sheet and 1 for the loading LiveData.
    super(bindingComponent, root, 2
      , (ImageView) bindings[1]
      , (ItemDetailBinding) bindings[3]
      , (FrameLayout) bindings[5]
      , (WrapViewPager) bindings[6]
      , (MaruTextView) bindings[4]
    );

    this.imageView.setTag(null);

    // Links the sheet's binding as a child of this one.
    setContainedBinding(this.landmarkSheet);

    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);

    this.mboundView2 = (ProgressBar) bindings[2];
    this.mboundView2.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // One listener is made here with this as handler and id 1, and attached during a full refresh.
    // onClick does not look at the id.
    mCallback2 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Also reports work pending in the included sheet, so a caller checking this binding sees the
    // child's changes too.
    if (landmarkSheet.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    // A full refresh cascades to the sheet, so both bindings redraw everything on their next
    // passes.
    landmarkSheet.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner lets the sheet's LiveData registrations follow the same lifecycle as
    // this binding's.
    landmarkSheet.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeLandmarkSheet((ItemDetailBinding) object, fieldId);
      case 1:
        return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeLandmarkSheet(ItemDetailBinding LandmarkSheet, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(LandmarkViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean ViewModelLoadingGetValueSafeUnboxLoading = false;
    int mboundView2ViewVISIBLEViewGONE = 0;

    LandmarkViewModel viewModel = this.viewModel;

    // 0xe is 0x8 | 0x4 | 0x2, so loading is read on a full refresh, a new view model or a loading
    // change. Example: after setViewModel alone the flags are 0x4. Then 0x4 & 0xe runs this block,
    // 0x4 & 0xc passes the view model to the sheet, and 0x4 & 0x8 = 0 leaves the click listener
    // alone.
    if ((dirtyFlags & 0xeL) != 0) {

      // read viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // read viewModel.loading
      LiveData<Boolean> viewModelLoading = null;
      java.lang.Boolean viewModelLoadingGetValue = null;
      // read viewModel.loading.getValue()
      java.lang.Boolean viewModelLoadingGetValue1JavaLangObjectNull = null;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModelLoading = viewModel.loading;
      }
      updateLiveDataRegistration(1, viewModelLoading);

      if (viewModelLoading != null) {
        viewModelLoadingGetValue1JavaLangObjectNull = viewModelLoading.getValue();
      }

      viewModelLoadingGetValue = viewModelLoadingGetValue1JavaLangObjectNull;

      // A missing view model, LiveData or value unboxes to false. That hides the progress bar with
      // GONE, so it takes no layout space.
      ViewModelLoadingGetValueSafeUnboxLoading = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
      if ((dirtyFlags & 0xeL) != 0) {
        if (ViewModelLoadingGetValueSafeUnboxLoading) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }

      mboundView2ViewVISIBLEViewGONE = ViewModelLoadingGetValueSafeUnboxLoading ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.imageView.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // The sheet's setViewModel marks its own view-model bit. executeBindingsOn below then
      // applies it in this same pass.
      this.landmarkSheet.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      this.mboundView2.setVisibility(mboundView2ViewVISIBLEViewGONE);
    }
    // Runs at the end of every pass, so the sheet's pending changes, including one just caused
    // above, are drawn together with this binding's.
    executeBindingsOn(this.landmarkSheet);
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // The field is read through its BaseViewModel type. A click while no view model is set does
    // nothing.
    BaseViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.notifyClosed();
    }
  }
}
