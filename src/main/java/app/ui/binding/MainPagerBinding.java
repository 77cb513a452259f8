/*
 * Keeps a non-swipeable pager's current page and the view model's pageIndex in step in both
 * directions. A pageIndex change (bit 0x1), a new view model (0x2) or a full refresh (0x4) makes
 * executeBindings move the pager to the stored index. A full refresh also attaches pageCallback,
 * which copies the pager's page back into pageIndex.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import app.ui.BindingAdapters;
import app.present.PageDescriptionViewModel;
import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.NonSwipeableViewPager;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

public class MainPagerBinding extends ViewPagerBase {

  public long mDirtyFlags = -1L;

  public MainPagerBinding(
    DataBindingComponent bindingComponent,
    View root) {

    // mapBindings is asked for one slot with no include or id tables. Slot 0 holds the pager, the
    // only bound view.
    super(bindingComponent, root, 1
      , (NonSwipeableViewPager) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
    );

    this.viewPager.setTag(null);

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
      // 0x4 is part of the 0x7 mask and is the whole 0x4 mask. A full refresh therefore both sets
      // the page and attaches pageCallback.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelPageIndex((MutableLiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelPageIndex(MutableLiveData ViewModelPageIndex, int fieldId) {
    // Only the whole-value change (field id 0) marks 0x1. It also arrives after the writes that
    // pageCallback makes to pageIndex.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(PageDescriptionViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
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
    int ViewModelPageIndexGetValue = 0;
    PageDescriptionViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x7L) != 0) {

      // read viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // read viewModel.pageIndex
      LiveData viewModelPageIndex = null;
      // read viewModel.pageIndex.getValue()
      Integer viewModelPageIndexGetValueJavaLangObjectNull = null;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModelPageIndex = viewModel.pageIndex;
      }
      updateLiveDataRegistration(0, viewModelPageIndex);

      if (viewModelPageIndex != null) {
        // pageIndex is a raw MutableLiveData, so its value is cast to Integer here.
        viewModelPageIndexGetValueJavaLangObjectNull = (Integer) viewModelPageIndex.getValue();
      }

      // With no view model, LiveData or value, the index unboxes to 0 and the pager is moved to
      // its first page.
      ViewModelPageIndexGetValue = ViewDataBinding.safeUnbox(viewModelPageIndexGetValueJavaLangObjectNull);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      ViewPager view = this.viewPager;
      view.setCurrentItem(ViewModelPageIndexGetValue);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Runs only when the full-refresh bit is set. The constructor's invalidateAll makes sure the
      // first pass sets it.
      BindingAdapters.addPageChangeCallback(this.viewPager, pageCallback);
    }
  }

  // writes the pager's current item back into the view model's page index
  public InverseBindingListener pageCallback = new InverseBindingListener() {
    @Override
    public void onChange() {
      ViewPager view = MainPagerBinding.this.viewPager;
      int viewGetCurrentItem = view.getCurrentItem();
      PageDescriptionViewModel viewModel = MainPagerBinding.this.viewModel;

      // Nothing is written while there is no view model or pageIndex. A write comes back through
      // onFieldChange as bit 0x1, and the next pass calls setCurrentItem with the index the pager
      // already shows. LiveData.setValue requires the main thread, so this callback must fire
      // there.
      if (viewModel != null) {
        MutableLiveData pageIndex = viewModel.pageIndex;
        if (pageIndex != null) {
          pageIndex.setValue(viewGetCurrentItem);
        }
      }
    }
  };
}
