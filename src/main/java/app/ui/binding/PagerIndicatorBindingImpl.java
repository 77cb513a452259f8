/*
 * binds the onboarding pager layout to an OnboardViewModel in both directions: six LiveData values
 * drive the title text, the title's background drawable and the pager position, while a
 * page-change listener writes the pager position back and a title click advances the page or fires
 * the finish event. onFieldChange, setViewModel and invalidateAll only set bits in dirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits, reads only the LiveData the
 * bits call for, registers them for observation and updates only the affected views. The
 * isLastPage value decides which of the two titles and which of the two icons is read at all.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.onboard.OnboardViewModel;
import app.ui.BindingAdapters;
import app.ui.generated.callback.ClickListener;
import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.MaruTextView;

import kotlin.Unit;

public class PagerIndicatorBindingImpl extends PagerBinding implements ClickListener.ClickHandler {

	/**
	 * maps the dots indicator, which has no binding expression, to slot 3 of the array mapBindings
	 * fills, so the constructor can cast bindings[3] to DotsIndicator.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	// writes the pager's current item back into the view model's page index
	public InverseBindingListener pageChangeCallback = new InverseBindingListener() {
		@Override
		public void onChange() {
			ViewPager viewPager = PagerIndicatorBindingImpl.this.viewPager;
			int currentItem = viewPager.getCurrentItem();
			OnboardViewModel viewModel = PagerIndicatorBindingImpl.this.viewModel;
			// when no view model or page index LiveData is set, the pager's position is dropped
			// rather than stored.
			if (viewModel != null) {
				MutableLiveData<Integer> viewModelPageIndex = viewModel.pageIndex;
				if (viewModelPageIndex != null) {
					viewModelPageIndex.setValue(currentItem);
				}
			}
		}
	};

	/**
	 * pending-work bits: 0x1 to 0x20 are the six LiveData slots in onFieldChange order, 0x40 a new
	 * view model and 0x80 a full invalidation; 0x100 to 0x800 are only set on the local copy in
	 * executeBindings to pick a title or icon. Starts at -1, so every bit is set until the
	 * constructor's invalidateAll replaces it.
	 */
	public long dirtyFlags = -1; 

	public final ConstraintLayout rootLayout; 

	public final View.OnClickListener clickCallback; 
	
	static {
		sViewsWithIds.put(R.id.dots_indicator, 3);
	}

	public PagerIndicatorBindingImpl(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks the root layout into a four-slot array: 0 the root, 1 the pager, 2 the
		// title, and 3 the dots indicator found through sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
	}
	private PagerIndicatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 6 is the number of LiveData slots this binding observes, matching localFieldId 0 to 5 in
		// onFieldChange.
		super(bindingComponent, root, 6
			, (DotsIndicator) bindings[3], (MaruTextView) bindings[2], (ViewPager) bindings[1]
			);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleText.setTag(null);
		this.viewPager.setTag(null);
		// tags the root with this binding so DataBindingUtil.getBinding can find it from the view.
		root.setTag(R.id.dataBinding, this);
		
		// title clicks go through this listener to onClick, which does not check the id 1.
		this.clickCallback = new ClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x80 is in every mask of executeBindings, so the next pass reads isLastPage, the
				// page index and the chosen title and icon, sets every view and attaches the click
				// and page listeners.
				dirtyFlags = 0x80L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// true from any change until executeBindings clears the flags.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot passed to updateLiveDataRegistration in executeBindings; each
		// case sets its bit (0x1 to 0x20) only for fieldId 0, and any other id or slot leaves the
		// flags unchanged and returns false.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelFirstTitle((LiveData<Integer>) object, fieldId);
			case 1 :
				return onChangeViewModelSecondTitle((LiveData<Integer>) object, fieldId);
			case 2 :
				return onChangeViewModelIsLastPage((LiveData<Boolean>) object, fieldId);
			case 3 :
				return onChangeViewModelFirstIcon((LiveData<Integer>) object, fieldId);
			case 4 :
				return onChangeViewModelSecondIcon((LiveData<Integer>) object, fieldId);
			case 5 :
				return onChangeViewModelPageIndex((MutableLiveData<Integer>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelFirstTitle(LiveData<Integer> ViewModelFirstTitle, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					dirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeViewModelSecondTitle(LiveData<Integer> ViewModelSecondTitle, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					dirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeViewModelIsLastPage(LiveData<Boolean> ViewModelIsLastPage, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					dirtyFlags |= 0x4L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeViewModelFirstIcon(LiveData<Integer> ViewModelFirstIcon, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					dirtyFlags |= 0x8L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeViewModelSecondIcon(LiveData<Integer> ViewModelSecondIcon, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					dirtyFlags |= 0x10L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeViewModelPageIndex(MutableLiveData<Integer> ViewModelPageIndex, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					dirtyFlags |= 0x20L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public void setViewModel(OnboardViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			// 0x40 is in every input mask, so the next pass rereads isLastPage, the page index and
			// the title and icon that isLastPage selects from the new model.
			dirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(16);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// taking and clearing the flags under the lock means a change arriving during this pass
		// sets fresh bits for the next pass instead of being lost.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		OnboardViewModel viewModel = this.viewModel;
		boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLastPage;
		int viewpagerViewPagerCurrentItem;

		if ((dirtyFlags & 0xffL) != 0) {
			// 0xdf is every input bit except the page index (0x20), because a page index change
			// alone leaves titles and icons as they are.
			if ((dirtyFlags & 0xdfL) != 0) {
				LiveData<Boolean> viewModelIsLastPage;
				if (viewModel != null) {
					viewModelIsLastPage = viewModel.isLastPage;
				} else {
					viewModelIsLastPage = null;
				}
				updateLiveDataRegistration(2, viewModelIsLastPage);
				// a null LiveData or null value unboxes to false, so a missing flag counts as not
				// the last page.
				androidxDatabindingViewDataBindingSafeUnboxViewModelIsLastPage = ViewDataBinding.safeUnbox(
					viewModelIsLastPage != null ? viewModelIsLastPage.getValue() : null);
				// the last page picks the first title and the second icon, other pages the opposite
				if ((dirtyFlags & 0xc7L) != 0) {
					// 0xc7 gathers the title inputs: both titles, isLastPage, a new view model and
					// full invalidation; e.g. flags 0x4 with isLastPage true set 0x200 here and
					// 0x800 below, so only the first title and the second icon are loaded.
					if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsLastPage) {
						dirtyFlags |= 0x200L;
					} else {
						dirtyFlags |= 0x100L;
					}
				}
				// 0xdc gathers the icon inputs: both icons, isLastPage, a new view model and full
				// invalidation.
				if ((dirtyFlags & 0xdcL) != 0) {
					if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsLastPage) {
						dirtyFlags |= 0x800L;
					} else {
						dirtyFlags |= 0x400L;
					}
				}
			} else {
				androidxDatabindingViewDataBindingSafeUnboxViewModelIsLastPage = false;
			}

			// 0xe0 is the page index, a new view model or full invalidation; a null index unboxes
			// to 0, which sends the pager to its first item.
			if ((dirtyFlags & 0xe0L) != 0) {
				LiveData viewModelPageIndex;
				if (viewModel != null) {
					viewModelPageIndex = viewModel.pageIndex;
				} else {
					viewModelPageIndex = null;
				}
				updateLiveDataRegistration(5, viewModelPageIndex);
				viewpagerViewPagerCurrentItem = ViewDataBinding.safeUnbox(
					viewModelPageIndex != null ? (Integer) viewModelPageIndex.getValue() : null);
			} else {
				viewpagerViewPagerCurrentItem = 0;
			}
		} else {
			androidxDatabindingViewDataBindingSafeUnboxViewModelIsLastPage = false;
			viewpagerViewPagerCurrentItem = 0;
		}

		String firstTitleText;
		// only the title that the isLastPage choice needs is read and registered in this pass; the
		// string comes from the resource id the LiveData holds.
		if ((dirtyFlags & 0x200L) != 0) {
			LiveData<Integer> viewModelFirstTitle;
			if (viewModel != null) {
				viewModelFirstTitle = viewModel.firstTitle;
			} else {
				viewModelFirstTitle = null;
			}
			updateLiveDataRegistration(0, viewModelFirstTitle);
			int firstTitleRes = ViewDataBinding.safeUnbox(viewModelFirstTitle != null ? viewModelFirstTitle.getValue() : null);
			firstTitleText = getRoot().getContext().getString(firstTitleRes);
		} else {
			firstTitleText = null;
		}
		String secondTitleText;
		if ((dirtyFlags & 0x100L) != 0) {
			LiveData<Integer> viewModelSecondTitle;
			if (viewModel != null) {
				viewModelSecondTitle = viewModel.secondTitle;
			} else {
				viewModelSecondTitle = null;
			}
			updateLiveDataRegistration(1, viewModelSecondTitle);
			int secondTitleRes = ViewDataBinding.safeUnbox(viewModelSecondTitle != null ? viewModelSecondTitle.getValue() : null);
			secondTitleText = getRoot().getContext().getString(secondTitleRes);
		} else {
			secondTitleText = null;
		}
		Drawable firstIconDrawable;
		// the icon's resource id becomes a Drawable through ContextCompat.getDrawable with the
		// root view's context.
		if ((dirtyFlags & 0x400L) != 0) {
			LiveData<Integer> viewModelFirstIcon;
			if (viewModel != null) {
				viewModelFirstIcon = viewModel.firstIcon;
			} else {
				viewModelFirstIcon = null;
			}
			updateLiveDataRegistration(3, viewModelFirstIcon);
			int firstIconRes = ViewDataBinding.safeUnbox(viewModelFirstIcon != null ? viewModelFirstIcon.getValue() : null);
			Context context = getRoot().getContext();
			firstIconDrawable = ContextCompat.getDrawable(context, firstIconRes);
		} else {
			firstIconDrawable = null;
		}
		Drawable secondIconDrawable;
		if ((dirtyFlags & 0x800L) != 0) {
			LiveData<Integer> viewModelSecondIcon;
			if (viewModel != null) {
				viewModelSecondIcon = viewModel.secondIcon;
			} else {
				viewModelSecondIcon = null;
			}
			updateLiveDataRegistration(4, viewModelSecondIcon);
			int secondIconRes = ViewDataBinding.safeUnbox(viewModelSecondIcon != null ? viewModelSecondIcon.getValue() : null);
			Context context = getRoot().getContext();
			secondIconDrawable = ContextCompat.getDrawable(context, secondIconRes);
		} else {
			secondIconDrawable = null;
		}

		// the title and background masks repeat the input masks tested above, so when either is
		// non-zero the matching 0x100/0x200 or 0x400/0x800 bit was set and the chosen string or
		// drawable is already loaded.
		long titleFlags = dirtyFlags & 0xc7L;
		String titleTextValue;
		if (titleFlags != 0) {
			titleTextValue = androidxDatabindingViewDataBindingSafeUnboxViewModelIsLastPage ? firstTitleText : secondTitleText;
		} else {
			titleTextValue = null;
		}
		long backgroundFlags = dirtyFlags & 0xdcL;
		Drawable titleBackground = backgroundFlags != 0
				? androidxDatabindingViewDataBindingSafeUnboxViewModelIsLastPage ? secondIconDrawable : firstIconDrawable
				: null;

		if (backgroundFlags != 0) {
			this.titleText.setBackground(titleBackground);
		}
		// listeners are attached only when a full invalidation is pending, as after the
		// constructor; setting a new view model does not attach them again.
		if ((dirtyFlags & 0x80L) != 0) {
			this.titleText.setOnClickListener(this.clickCallback);
			BindingAdapters.addPageChangeCallback(this.viewPager, this.pageChangeCallback);
		}
		if (titleFlags != 0) {
				TextViewBindingAdapter.setText(this.titleText, titleTextValue);
		}
		if ((dirtyFlags & 0xe0L) != 0) {
				this.viewPager.setCurrentItem(viewpagerViewPagerCurrentItem);
		}
	}

	@Override
	public final void onClick(int sourceId , View callbackArg_0) {
		// viewModel
		OnboardViewModel viewModel = this.viewModel;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;

		// with no view model the click is ignored.
		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {
			// page 2 finishes the onboarding, any other page moves to the next one
			Integer viewModelPageIndexGetValue = viewModel.pageIndex.getValue();
			MutableLiveData targetLiveData;
			Object newValue;
			// a null index also takes this branch and is written back as null rather than
			// incremented; e.g. index 1 becomes 2, and the next click then fires the finish event.
			if (viewModelPageIndexGetValue == null || viewModelPageIndexGetValue.intValue() != 2) {
				targetLiveData = viewModel.pageIndex;
				Integer viewModelPageIndexGetValue1 = (Integer) targetLiveData.getValue();
				newValue = viewModelPageIndexGetValue1 != null ? Integer.valueOf(viewModelPageIndexGetValue1.intValue() + 1) : null;
			} else {
				targetLiveData = viewModel.finishEvent;
				newValue = Unit.INSTANCE;
			}
			// the raw MutableLiveData type lets one setValue call serve both the Integer page
			// index and the Unit finish event.
			targetLiveData.setValue(newValue);
		}
	}
}
