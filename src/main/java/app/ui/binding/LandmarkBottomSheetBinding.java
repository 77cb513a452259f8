/*
 * Binds six LiveData values of a LandmarkViewModel to the text views of a bottom sheet layout, and
 * re-reads and redraws only what changed. Each source of change sets its own bit in mDirtyFlags.
 * onFieldChange sets bits 0x1 to 0x20 for selectedIndex, message, markerCount, duration, page and
 * progress. setViewModel sets 0x40 for a new view model, and invalidateAll sets 0x80 for a full
 * refresh. These callers then ask for a rebind. executeBindings takes and clears the flags, reads
 * each value whose own bit, 0x40 or 0x80 is set, re-registers that LiveData under its local id,
 * and writes only the affected views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.BindingAdapters;
import app.landmark.LandmarkViewModel;
import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.MaruTextView;
import androidx.databinding.DataBindingComponent;

public class LandmarkBottomSheetBinding extends ItemDetailBinding {

  /**
   * Maps each layout view id to its slot in the 18-slot array that mapBindings fills. Slots 7 to
   * 17 are listed here; slots 0 to 6 are the other views the constructor takes from the same
   * array.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.landmark_bottom_parent, 7);
    sViewsWithIds.put(R.id.landmark_bottom_handle, 8);
    sViewsWithIds.put(R.id.landmark_bottom_distance_desc, 9);
    sViewsWithIds.put(R.id.landmark_bottom_divider, 10);
    sViewsWithIds.put(R.id.landmark_bottom_time_desc, 11);
    sViewsWithIds.put(R.id.landmark_bottom_taxi_icon, 12);
    sViewsWithIds.put(R.id.landmark_bottom_taxi_fare, 13);
    sViewsWithIds.put(R.id.landmark_bottom_toll_icon, 14);
    sViewsWithIds.put(R.id.landmark_bottom_toll_fare, 15);
    sViewsWithIds.put(R.id.landmark_bottom_fuel_icon, 16);
    sViewsWithIds.put(R.id.landmark_bottom_fuel_price, 17);
  }

  // views
  public final CoordinatorLayout rootLayout2;
  public final MaruTextView firstValueView;
  public final MaruTextView secondValueView;
  public final MaruTextView thirdValueView;

  /**
   * Pending-change bits, read and written only while holding the lock on this. The -1 start value
   * is replaced by 0x80 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public LandmarkBottomSheetBinding(
    DataBindingComponent bindingComponent,
    View root) {
    // Builds the view array once from the root and hands it to the private constructor, so the
    // superclass and the fields here take their views from one array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  private LandmarkBottomSheetBinding(
    DataBindingComponent bindingComponent,
    View root,
    Object[] bindings) {

    // The 6 is the number of local field ids, 0 to 5, that executeBindings registers LiveData
    // under and that onFieldChange switches on.
    super(bindingComponent, root, 6
      , (MaruTextView) bindings[2]
      , (MaruTextView) bindings[9]
      , (View) bindings[10]
      , (ImageView) bindings[16]
      , (MaruTextView) bindings[17]
      , (View) bindings[8]
      , (ConstraintLayout) bindings[7]
      , (MaruTextView) bindings[13]
      , (ImageView) bindings[12]
      , (MaruTextView) bindings[3]
      , (MaruTextView) bindings[11]
      , (MaruTextView) bindings[1]
      , (MaruTextView) bindings[15]
      , (ImageView) bindings[14]
    );

    // Each bound view's tag is cleared once its reference is held in a field.
    this.titleText.setTag(null);
    this.valueText.setTag(null);
    this.labelText.setTag(null);
    this.rootLayout2 = (CoordinatorLayout) bindings[0];
    this.rootLayout2.setTag(null);
    this.firstValueView = (MaruTextView) bindings[4];
    this.firstValueView.setTag(null);
    this.secondValueView = (MaruTextView) bindings[5];
    this.secondValueView.setTag(null);
    this.thirdValueView = (MaruTextView) bindings[6];
    this.thirdValueView.setTag(null);

    // Stores this binding on the root view under R.id.dataBinding so code holding only the view
    // can get back to it. invalidateAll then schedules the first full pass.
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
      // 0x80 is part of every mask in executeBindings, since each mask is 0xc0 plus one field bit.
      // The next pass therefore reads every value and rewrites every view. Assigning instead of
      // OR-ing loses nothing, because 0x80 already covers the other bits.
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Called when a registered LiveData reports a change. localFieldId is the id given to
    // updateLiveDataRegistration in executeBindings, from 0 for selectedIndex to 5 for progress.
    // An unknown id returns false and marks nothing.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelSelectedIndex((LiveData<Integer>) object, fieldId);
      case 1:
        return onChangeViewModelMessage((LiveData<String>) object, fieldId);
      case 2:
        return onChangeViewModelMarkerCount((LiveData<Integer>) object, fieldId);
      case 3:
        return onChangeViewModelDuration((LiveData<Long>) object, fieldId);
      case 4:
        return onChangeViewModelPage((LiveData<Integer>) object, fieldId);
      case 5:
        return onChangeViewModelProgress((LiveData<Integer>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelSelectedIndex(LiveData<Integer> ViewModelSelectedIndex, int fieldId) {
    // Only field id 0, the whole-value change a LiveData reports, marks bit 0x1. Returning true
    // tells ViewDataBinding to request a rebind. The other five handlers follow the same pattern
    // with bits 0x2, 0x4, 0x8, 0x10 and 0x20.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelMessage(LiveData<String> ViewModelMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelMarkerCount(LiveData<Integer> ViewModelMarkerCount, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelDuration(LiveData<Long> ViewModelDuration, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelPage(LiveData<Integer> ViewModelPage, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelProgress(LiveData<Integer> ViewModelProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(LandmarkViewModel ViewModel) {
    // The new model may be null. Bit 0x40 makes the next pass read every value again from it, or
    // fall back to defaults when it is null.
    viewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and zeroing the flags under the lock means a change that arrives during this pass
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Defaults for a skipped block or an absent value: 0 for numbers and null for strings. Each
    // view is written under the same mask as the block that reads its value, so a skipped block
    // never overwrites a view with a default.
    int ViewModelSelectedIndexGetValue = 0;
    java.lang.String distanceStringBinding = null;
    int ViewModelPageGetValue = 0;
    java.lang.String valueStringBinding = null;
    java.lang.String labelStringBinding = null;
    int ViewModelMarkerCountGetValue = 0;
    // Read into a local once so every block in this pass uses the same view model.
    LandmarkViewModel viewModel = this.viewModel;

    // 0xff covers every bit, so this outer test fails only when no bit was set.
    if ((dirtyFlags & 0xffL) != 0) {

      // 0xc1 is 0x80 | 0x40 | 0x1, so selectedIndex is read on a full refresh, on a new view model
      // or on its own change. Example: flags of only 0x2 (a message change) give 0x2 & 0xc1 = 0,
      // so this block and the firstValueView write are both skipped.
      if ((dirtyFlags & 0xc1L) != 0) {

        // read viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // read viewModel.selectedIndex
        LiveData<Integer> viewModelSelectedIndex = null;
        // read viewModel.selectedIndex.getValue()
        Integer viewModelSelectedIndexGetValueJavaLangObjectNull = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModelSelectedIndex = viewModel.selectedIndex;
        }
        // Registering null when there is no view model drops any earlier observer on id 0. An old
        // view model's LiveData then stops marking this binding dirty.
        updateLiveDataRegistration(0, viewModelSelectedIndex);

        if (viewModelSelectedIndex != null) {
          viewModelSelectedIndexGetValueJavaLangObjectNull = viewModelSelectedIndex.getValue();
        }

        // safeUnbox turns a null into 0, whether the view model, the LiveData or its value is
        // missing.
        ViewModelSelectedIndexGetValue = ViewDataBinding.safeUnbox(viewModelSelectedIndexGetValueJavaLangObjectNull);
      }
      if ((dirtyFlags & 0xc2L) != 0) {

        // read viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // read viewModel.message
        LiveData<String> viewModelMessage = null;
        // read viewModel.message.getValue()
        java.lang.String viewModelMessageGetValueJavaLangObjectNull = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModelMessage = viewModel.message;
        }
        updateLiveDataRegistration(1, viewModelMessage);

        if (viewModelMessage != null) {
          viewModelMessageGetValueJavaLangObjectNull = viewModelMessage.getValue();
        }

        // The message goes to labelText unchanged, so a null value reaches the adapter as null.
        labelStringBinding = viewModelMessageGetValueJavaLangObjectNull;
      }
      if ((dirtyFlags & 0xc4L) != 0) {

        // read viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // read viewModel.markerCount
        LiveData<Integer> viewModelMarkerCount = null;
        // read viewModel.markerCount.getValue()
        Integer viewModelMarkerCountGetValueJavaLangObjectNull = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModelMarkerCount = viewModel.markerCount;
        }
        updateLiveDataRegistration(2, viewModelMarkerCount);

        if (viewModelMarkerCount != null) {
          viewModelMarkerCountGetValueJavaLangObjectNull = viewModelMarkerCount.getValue();
        }

        ViewModelMarkerCountGetValue = ViewDataBinding.safeUnbox(viewModelMarkerCountGetValueJavaLangObjectNull);
      }
      if ((dirtyFlags & 0xc8L) != 0) {

        // read viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // read viewModel.duration
        LiveData<Long> viewModelDuration = null;
        java.lang.Long viewModelDurationGetValue = null;
        // read viewModel.duration.getValue()
        java.lang.Long viewModelDurationGetValue1JavaLangObjectNull = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModelDuration = viewModel.duration;
        }
        updateLiveDataRegistration(3, viewModelDuration);

        if (viewModelDuration != null) {
          viewModelDurationGetValue1JavaLangObjectNull = viewModelDuration.getValue();
        }

        viewModelDurationGetValue = viewModelDurationGetValue1JavaLangObjectNull;

        // The duration is a boxed Long that may be null, and it is passed as the only format
        // argument of R.string.landmark_time.
        valueStringBinding = this.valueText.getResources().getString(R.string.landmark_time, viewModelDurationGetValue);
      }
      if ((dirtyFlags & 0xd0L) != 0) {

        // read viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // read viewModel.page
        LiveData<Integer> viewModelPage = null;
        // read viewModel.page.getValue()
        Integer viewModelPageGetValueJavaLangObjectNull = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModelPage = viewModel.page;
        }
        updateLiveDataRegistration(4, viewModelPage);

        if (viewModelPage != null) {
          viewModelPageGetValueJavaLangObjectNull = viewModelPage.getValue();
        }

        ViewModelPageGetValue = ViewDataBinding.safeUnbox(viewModelPageGetValueJavaLangObjectNull);
      }
      if ((dirtyFlags & 0xe0L) != 0) {

        // read viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // read viewModel.progress
        LiveData<Integer> viewModelProgress = null;
        java.lang.Integer viewModelProgressGetValue = null;
        // read viewModel.progress.getValue()
        java.lang.Integer viewModelProgressGetValue1JavaLangObjectNull = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModelProgress = viewModel.progress;
        }
        updateLiveDataRegistration(5, viewModelProgress);

        if (viewModelProgress != null) {
          viewModelProgressGetValue1JavaLangObjectNull = viewModelProgress.getValue();
        }

        viewModelProgressGetValue = viewModelProgressGetValue1JavaLangObjectNull;

        // Progress is handled the same way: it is formatted through R.string.landmark_distance for
        // titleText.
        distanceStringBinding = this.titleText.getResources().getString(R.string.landmark_distance, viewModelProgressGetValue);
      }
    }
    // Writes use the same masks as the reads above, so a view is touched only when its value was
    // read in this pass.
    if ((dirtyFlags & 0xe0L) != 0) {
      BindingAdapters.setText(this.titleText, distanceStringBinding);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
      BindingAdapters.setText(this.valueText, valueStringBinding);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
      TextViewBindingAdapter.setText(this.labelText, labelStringBinding);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
      // Receives the unboxed value, which is 0 when the view model or value is missing, rather
      // than keeping the view's old number.
      BindingAdapters.setNumber(this.firstValueView, ViewModelSelectedIndexGetValue);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
      BindingAdapters.setNumber(this.secondValueView, ViewModelMarkerCountGetValue);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
      BindingAdapters.setNumber(this.thirdValueView, ViewModelPageGetValue);
    }
  }
}
