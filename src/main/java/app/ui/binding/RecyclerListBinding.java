/*
 * declares the home screen binding, which exposes a RecyclerView and a HomeViewModel slot, and
 * inflates the home_fragment layout into it through the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeViewModel;

import dev.lordeza.maru.R;

public abstract class RecyclerListBinding extends ViewDataBinding {
	public static final int DATA_BINDING_VERSION = 0;
	public final RecyclerView recyclerView;
	public HomeViewModel viewModel;

	public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
		, RecyclerView recyclerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
	}

	public abstract void setViewModel(HomeViewModel viewModel);

	/** Inflates home_fragment and binds it. */
	public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// attachToRoot follows LayoutInflater: when true the inflated view is added to root,
		// otherwise root only supplies layout parameters.
		return ViewDataBinding.inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}
}
