package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.present.PageDescriptionViewModel;
import app.present.adapter.PresentListAdapter;
import app.ui.base.BaseViewModel;
import app.ui.generated.callback.ClickListener;
import dev.lordeza.maru.R;
import dev.lordeza.maru.data.Present;
import dev.lordeza.maru.view.custom.MaruTextView;
import dev.lordeza.maru.view.present.PresentFilterType;

import java.util.List;

/**
 * Binds the present list page. The title and the list both come from the "present_type" entry in
 * the view model's saved state, read on each rebind.
 */
public class PresentBindingImpl extends ItemListBinding implements ClickListener.ClickHandler {

	public long dirtyFlags = -1; 

	public final ConstraintLayout rootLayout; 

	public final View.OnClickListener clickCallback;

	public PresentBindingImpl(DataBindingComponent bindingComponent, View root) {
		// 4 slots. No view lacks a binding expression, so no id map is passed.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
	}
	private PresentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 0 observed fields, so changing the saved state does not rebind by itself. Only
		// setViewModel or invalidateAll do.
		super(bindingComponent, root, 0
			, (ImageView) bindings[1], (RecyclerView) bindings[3], (MaruTextView) bindings[2]
			);
		this.imageView.setTag(null);
		this.recyclerView.setTag(null);
		this.titleText.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		
		this.clickCallback = new ClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x2 is the full-rebind bit and 0x1 marks a new view model. Mask 0x3 covers both.
				dirtyFlags = 0x2L;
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
		return false;
	}

	@Override
	public void setViewModel(PageDescriptionViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(16);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		int viewModelPresentTypeRcInt = 0;
		String viewModelPresentTypeRcGetStringKotlinPresentCls = null;
		PageDescriptionViewModel viewModel = this.viewModel;
		ListAdapter presentListAdapter = null;
		List<Present> adapterListViewModelPresentType = null;

		if ((dirtyFlags & 0x3L) != 0) {
			if (viewModel != null) {
				// the title resource follows the present filter type kept in the saved state
				Object presentType = viewModel.savedState.get("present_type");
				PresentFilterType filterType;
				if (presentType instanceof PresentFilterType) {
					filterType = (PresentFilterType) presentType;
				} else {
					// A missing key or a value of another type counts as no filter type.
					filterType = null;
				}
				int filterTypeCase;
				if (filterType == null) {
					// Case -1 matches none of the three title choices below.
					filterTypeCase = -1;
				} else {
					filterTypeCase = PageDescriptionViewModel.WhenMappings.$SwitchMap$dev$lordeza$maru$view$present$PresentFilterType[filterType.ordinal()];
				}
				// Cases 1, 2 and 3 pick the ring, dress and tuxedo titles. Anything else,
				// including -1, falls through to hanbok.
				viewModelPresentTypeRcInt = filterTypeCase != 1
						? filterTypeCase != 2 ? filterTypeCase != 3 ? R.string.more_contents_hanbok : R.string.more_contents_tuxedo
						: R.string.more_contents_dress : R.string.more_contents_ring;
				Object listPresentType = viewModel.savedState.get("present_type");
				PresentFilterType listFilterType;
				if (listPresentType instanceof PresentFilterType) {
					listFilterType = (PresentFilterType) listPresentType;
				} else {
					listFilterType = null;
				}
				// With no filter type the list stays null, and the adapter keeps whatever it
				// already shows.
				if (listFilterType != null) {
					adapterListViewModelPresentType = listFilterType.presents;
				}
			}

			viewModelPresentTypeRcGetStringKotlinPresentCls = getRoot().getContext().getString(
	viewModelPresentTypeRcInt);
		}
		if ((dirtyFlags & 0x2L) != 0) {
			// The image click listener is attached only on a full rebind.
			this.imageView.setOnClickListener(this.clickCallback);
		}
		if ((dirtyFlags & 0x3L) != 0) {
			if (adapterListViewModelPresentType != null) {
				RecyclerView.Adapter<?> adapter = this.recyclerView.getAdapter();
				// Only a PresentListAdapter receives the list. A missing or different adapter is
				// left untouched.
				if (adapter instanceof PresentListAdapter) {
					presentListAdapter = (PresentListAdapter) adapter;
				}
				if (presentListAdapter != null) {
					presentListAdapter.submitList(adapterListViewModelPresentType);
				}
			}
			TextViewBindingAdapter.setText(this.titleText, viewModelPresentTypeRcGetStringKotlinPresentCls);
		}
	}

	@Override
	public final void onClick(int sourceId , View callbackArg_0) {
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;
		// viewModel
		BaseViewModel viewModel = this.viewModel;

		viewModelJavaLangObjectNull = (viewModel) != (null);
		// Clicks before a view model is set do nothing.
		if (viewModelJavaLangObjectNull) {
			viewModel.notifyClosed();
		}
	}

}
