/*
 * binds the status layout to a StatusViewModel: four LiveData values (action count, status count,
 * progress rate and balance) feed three text views and an arc progress view, and a title click
 * calls notifyClosed on the model. onFieldChange, setHomeViewModel and invalidateAll only set bits
 * in dirtyFlags and request a rebind; executeBindings takes and clears the bits, then rereads,
 * re-registers and redraws only the values whose own bit, the view model bit or the
 * full-invalidation bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import app.status.StatusViewModel;
import app.ui.base.BaseViewModel;
import app.ui.generated.callback.ClickListener;
import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.ArcProgressView;
import dev.lordeza.maru.view.custom.MaruTextView;

public class StatusBindingImpl extends HomeBaseBinding implements ClickListener.ClickHandler {

	/**
	 * lists the views without binding expressions, giving each its slot, 6 to 13, in the
	 * fourteen-slot array that mapBindings fills.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	public final View.OnClickListener clickCallback; 

	public final ScrollView scrollView; 

	/**
	 * 0x1 action count, 0x2 status count, 0x4 progress rate, 0x8 balance, 0x10 a new view model,
	 * 0x20 full invalidation; -1 keeps every bit set until the constructor's invalidateAll.
	 */
	public long dirtyFlags = -1; 
	
	static {
		sViewsWithIds.put(R.id.status_motion, 6);
		sViewsWithIds.put(R.id.status_message, 7);
		sViewsWithIds.put(R.id.status_progress_lottie, 8);
		sViewsWithIds.put(R.id.task_total_desc_text, 9);
		sViewsWithIds.put(R.id.status_divider_1, 10);
		sViewsWithIds.put(R.id.status_progress_desc_text, 11);
		sViewsWithIds.put(R.id.status_divider_2, 12);
		sViewsWithIds.put(R.id.status_remain_desc_text, 13);
	}

	public StatusBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
	}
	private StatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 4 local fields match the LiveData slots 0 to 3 that onFieldChange and
		// updateLiveDataRegistration use.
		super(bindingComponent, root, 4
			, (MaruTextView) bindings[5], (View) bindings[10], (View) bindings[12], (MaruTextView) bindings[7]
			, (MotionLayout) bindings[6], (ArcProgressView) bindings[1], (MaruTextView) bindings[11]
			, (LottieAnimationView) bindings[8], (MaruTextView) bindings[3], (MaruTextView) bindings[13]
			, (MaruTextView) bindings[4], (MaruTextView) bindings[2], (MaruTextView) bindings[9]
			);
		this.scrollView = (ScrollView) bindings[0];
		this.scrollView.setTag(null);
		this.titleText.setTag(null);
		this.progressView.setTag(null);
		this.statusText.setTag(null);
		this.balanceText.setTag(null);
		this.actionText.setTag(null);
		// tags the root with this binding so DataBindingUtil.getBinding can find it from the view.
		root.setTag(R.id.dataBinding, this);
		
		this.clickCallback = new ClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// each case sets its value's bit only for fieldId 0; other ids or slots leave the flags
		// alone and return false.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelActionCount((LiveData<Integer>) object, fieldId);
			case 1 :
				return onChangeViewModelStatusCount((LiveData<Integer>) object, fieldId);
			case 2 :
				return onChangeViewModelProgressRate((LiveData<Double>) object, fieldId);
			case 3 :
				return onChangeViewModelBalance((LiveData<Integer>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelActionCount(LiveData<Integer> ViewModelActionCount, int fieldId) {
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
	private boolean onChangeViewModelStatusCount(LiveData<Integer> ViewModelStatusCount, int fieldId) {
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
	private boolean onChangeViewModelProgressRate(LiveData<Double> ViewModelProgressRate, int fieldId) {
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
	private boolean onChangeViewModelBalance(LiveData<Integer> ViewModelBalance, int fieldId) {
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

	@Override
	public void setHomeViewModel(StatusViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			// 0x10 is in every value mask, so the next pass rereads and re-registers all four
			// LiveData of the new model.
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(16);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// flags are taken and cleared under the lock so a change arriving during binding sets
			// new bits for the next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String androidxDatabindingViewDataBindingSafeUnboxViewModelActionCount = null;
		LiveData<Integer> viewModelActionCount = null;
		String androidxDatabindingViewDataBindingSafeUnboxViewModelStatusCount = null;
		LiveData<Integer> viewModelStatusCount = null;
		double viewModelProgressRate = 0.0;
		LiveData<Double> viewModelProgressRateData = null;
		String androidxDatabindingViewDataBindingSafeUnboxViewModelBalance = null;
		LiveData<Integer> viewModelBalance = null;
		StatusViewModel viewModel = this.viewModel;

		if ((dirtyFlags & 0x3fL) != 0) {
			// each value mask joins its own bit with 0x10 and 0x20, e.g. 0x31 for the action
			// count, so a balance change alone (0x8) skips this block and leaves the action text
			// as it is.
			if ((dirtyFlags & 0x31L) != 0) {
				if (viewModel != null) {
					viewModelActionCount = viewModel.actionCount;
				}
				// registering slot 0 moves observation to the current LiveData, and a null
				// LiveData leaves the slot unobserved.
				updateLiveDataRegistration(0, viewModelActionCount);
				// read Integer.toString(androidx.databinding.ViewDataBinding.safeUnbox(viewModel?.actionCount.value))
				androidxDatabindingViewDataBindingSafeUnboxViewModelActionCount = Integer.toString(ViewDataBinding.safeUnbox(
					(viewModelActionCount != null) ? viewModelActionCount.getValue() : null));
			}
			if ((dirtyFlags & 0x32L) != 0) {
				if (viewModel != null) {
					viewModelStatusCount = viewModel.statusCount;
				}
				updateLiveDataRegistration(1, viewModelStatusCount);
				// read Integer.toString(androidx.databinding.ViewDataBinding.safeUnbox(viewModel?.statusCount.value))
				androidxDatabindingViewDataBindingSafeUnboxViewModelStatusCount = Integer.toString(ViewDataBinding.safeUnbox(
					(viewModelStatusCount != null) ? viewModelStatusCount.getValue() : null));
			}
			if ((dirtyFlags & 0x34L) != 0) {
				if (viewModel != null) {
					viewModelProgressRateData = viewModel.progressRate;
				}
				updateLiveDataRegistration(2, viewModelProgressRateData);
				// read viewModel?.progressRate.value
				Double progressRateValue = (viewModelProgressRateData != null) ? viewModelProgressRateData.getValue() : null;
				// a null rate keeps 0.0, so setProgress receives 0.0f; e.g. 0.75 is passed on as
				// 0.75f.
				if (progressRateValue != null) {
					viewModelProgressRate = progressRateValue;
				}
			}
			if ((dirtyFlags & 0x38L) != 0) {
				if (viewModel != null) {
					viewModelBalance = viewModel.balance;
				}
				updateLiveDataRegistration(3, viewModelBalance);
				// read Integer.toString(androidx.databinding.ViewDataBinding.safeUnbox(viewModel?.balance.value))
				androidxDatabindingViewDataBindingSafeUnboxViewModelBalance = Integer.toString(ViewDataBinding.safeUnbox(
					(viewModelBalance != null) ? viewModelBalance.getValue() : null));
			}
		}
		// the click listener is set only when a full invalidation is pending, as after the
		// constructor.
		if ((dirtyFlags & 0x20L) != 0) {
			this.titleText.setOnClickListener(this.clickCallback);
		}
		if ((dirtyFlags & 0x34L) != 0) {
			this.progressView.setProgress((float) viewModelProgressRate);
		}
		// e.g. a status count of 12 arrives as "12"; a null count unboxes to 0 and shows "0".
		if ((dirtyFlags & 0x32L) != 0) {
				TextViewBindingAdapter.setText(this.statusText, androidxDatabindingViewDataBindingSafeUnboxViewModelStatusCount);
		}
		if ((dirtyFlags & 0x38L) != 0) {
				TextViewBindingAdapter.setText(this.balanceText, androidxDatabindingViewDataBindingSafeUnboxViewModelBalance);
		}
		if ((dirtyFlags & 0x31L) != 0) {
				TextViewBindingAdapter.setText(this.actionText, androidxDatabindingViewDataBindingSafeUnboxViewModelActionCount);
		}
	}

	@Override
	public final void onClick(int sourceId , View callbackArg_0) {
		// viewModel
		BaseViewModel viewModel = this.viewModel;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;

		viewModelJavaLangObjectNull = (viewModel) != (null);
		// with no view model the click is ignored.
		if (viewModelJavaLangObjectNull) {
			viewModel.notifyClosed();
		}
	}

}
