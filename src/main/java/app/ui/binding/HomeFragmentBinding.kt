/*
 * Data binding for the home screen that connects a HomeViewModel to a RecyclerView and a content
 * container. The view model's setter and two LiveData observers each set a bit in dirtyFlags: 0x1
 * for isLoading, 0x2 for items, 0x4 for a new view model and 0x8 for a full invalidate.
 * executeBindings takes those bits and re-reads only what they cover. The mask 0xd (0x1, 0x4 and
 * 0x8) drives the container's visibility from isLoading, and the mask 0xe (0x2, 0x4 and 0x8)
 * pushes items into the HomeAdapter. All reads and writes of dirtyFlags happen under the binding's
 * own lock.
 */
package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeAdapter
import app.home.HomeViewModel
import dev.lordeza.maru.BR
import dev.lordeza.maru.R

/**
 * The mapped view array holds the root layout at 0, the RecyclerView at 1 and the content
 * container at 2; the 2 passed up matches the two LiveData slots, ids 0 and 1, watched below.
 */
open class HomeFragmentBinding internal constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : RecyclerListBinding(bindingComponent, root, 2, os[1] as RecyclerView) {

  /**
   * Starting at -1 sets every bit, so hasPendingBindings is true even before init runs
   * invalidateAll.
   */
  var dirtyFlags: Long = -1

  val rootLayout: ConstraintLayout = os[0] as ConstraintLayout

  val contentContainer: FrameLayout = os[2] as FrameLayout

  /**
   * Setting bit 0x4 places the new view model inside both 0xd and 0xe, so the next pass
   * re-registers both LiveData sources and rebinds visibility and items.
   */
  override fun setViewModel(viewModel: HomeViewModel?) {
      this.viewModel = viewModel
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x4L
      }
      notifyPropertyChanged(16)
      requestRebind()
  }

  /**
   * mapBindings collects exactly 3 views from the inflated root, with no include layouts and no
   * extra id map.
   */
  constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent,
      root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))

  /**
   * The tags that mapBindings used to locate views are cleared, and the root is tagged with this
   * binding so it can be looked up again from the view.
   */
  init {
    this.recyclerView.setTag(null)
    this.rootLayout.setTag(null)
    this.contentContainer.setTag(null)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  /**
   * Assigning 0x8 instead of OR-ing it still forces a full pass, because 0x8 lies in both the 0xd
   * and the 0xe mask.
   */
  public override fun invalidateAll() {
    synchronized(this) {
          dirtyFlags = 0x8L
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
          return dirtyFlags != 0L
    }
  }

  /**
   * Local field id 0 is the isLoading LiveData and 1 is items, the same slots used by
   * updateLiveDataRegistration; any other id reports no change.
   */
  public override fun onFieldChange(localFieldId : Int, localFieldObj : Any?, fieldId : Int) : Boolean {
    when (localFieldId) {
        0 -> {
            return onChangeViewModelIsLoading(localFieldObj as LiveData<Boolean>?, fieldId)
        }
        1 -> {
            return onChangeViewModelItems(localFieldObj as LiveData<List<HomeAdapter.CardItem>>?, fieldId)
        }
        else -> return false
    }
  }

  /**
   * Only the BR._all notification that LiveData observers send marks bit 0x1; any other field id
   * is ignored and returns false.
   */
  private fun onChangeViewModelIsLoading(viewModelIsLoading: LiveData<Boolean>?, fieldId: Int) : Boolean {
    when (fieldId) {
        BR._all -> {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
    }
    return false
  }

  private fun onChangeViewModelItems(viewModelItems: LiveData<List<HomeAdapter.CardItem>>?, fieldId: Int) : Boolean {
    when (fieldId) {
        BR._all -> {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
    }
    return false
  }

  /**
   * The flags are copied and reset under the lock, so a change that arrives during this pass sets
   * fresh bits and schedules another pass instead of being lost.
   */
  public override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
        dirtyFlags = this.dirtyFlags
        this.dirtyFlags = 0
    }
    var androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = false
    var ComponentControllersUiCHomeAdapterDIFF_CALLBACKSubmitListViewModelItemsGetValue: List<HomeAdapter.CardItem>? = null
    var viewModelIsLoading: LiveData<Boolean>? = null
    var viewModelIsLoadingGetValue: Boolean? = null
    var viewModel = viewModel
    var viewModelItems: LiveData<List<HomeAdapter.CardItem>>? = null

    var contentContainerJavaLangObjectNullContentContainerAndroidViewViewGONEContentContainerAndroidViewViewVISIBLE = 0

    if ((dirtyFlags and 0xfL) != 0L) {
        if ((dirtyFlags and 0xdL) != 0L) {
            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.isLoading
            }
            // Registering under slot 0 replaces the previous observer, so switching view models
            // stops updates from the old isLoading, and a null source just removes the observer.
            updateLiveDataRegistration(0, viewModelIsLoading)

            if (viewModelIsLoading != null) {
                // read viewModel.isLoading.getValue()
                viewModelIsLoadingGetValue = viewModelIsLoading.value
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue)

            if ((dirtyFlags and 0xdL) != 0L) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                else {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            }


            // Example: isLoading holding true gives 0 (View.VISIBLE); false, or a null value
            // unboxed to false, gives 8 (View.GONE).
            if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading) {
                contentContainerJavaLangObjectNullContentContainerAndroidViewViewGONEContentContainerAndroidViewViewVISIBLE = 0
            }
            else {
                contentContainerJavaLangObjectNullContentContainerAndroidViewViewGONEContentContainerAndroidViewViewVISIBLE = 8
            }
        }
        // Items are read again whenever the list changes, the view model changes or a full
        // invalidate happens.
        if ((dirtyFlags and 0xeL) != 0L) {
            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.items
            }
            updateLiveDataRegistration(1, viewModelItems)


            if (viewModelItems != null) {
                // read viewModel.items.getValue()
                ComponentControllersUiCHomeAdapterDIFF_CALLBACKSubmitListViewModelItemsGetValue = viewModelItems.value
            }
        }
    }
    // batch finished
    if ((dirtyFlags and 0xeL) != 0L) {
        // hand the items to the home adapter and refresh the list
        val recyclerView = this.recyclerView
        // A null view model, null LiveData or null list leaves the adapter's current items
        // untouched.
        if (ComponentControllersUiCHomeAdapterDIFF_CALLBACKSubmitListViewModelItemsGetValue != null) {
            // The RecyclerView must already hold a HomeAdapter here; a missing or different
            // adapter makes this cast throw.
            val adapter = recyclerView.adapter as HomeAdapter
            adapter.items = ComponentControllersUiCHomeAdapterDIFF_CALLBACKSubmitListViewModelItemsGetValue
            adapter.notifyDataSetChanged()
        }
    }
    // Visibility is only written when bits in 0xd were set, so a change to items alone leaves the
    // container as it is.
    if ((dirtyFlags and 0xdL) != 0L) {
        this.contentContainer.setVisibility(contentContainerJavaLangObjectNullContentContainerAndroidViewViewGONEContentContainerAndroidViewViewVISIBLE)
    }
  }
}
