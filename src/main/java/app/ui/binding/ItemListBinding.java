/*
 * declares the views and view model slot of a list layout with an image, a title and a
 * RecyclerView; PresentBindingImpl passes these views in from its mapped bindings array and
 * implements setViewModel to store the model and schedule a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.present.PageDescriptionViewModel;
import dev.lordeza.maru.view.custom.MaruTextView;

public abstract class ItemListBinding extends ViewDataBinding {
	public static final int DATA_BINDING_VERSION = 0;
	public final ImageView imageView;
	public final RecyclerView recyclerView;
	public final MaruTextView titleText;
	/**
	 * null until setViewModel runs; the subclass reads it on every rebind and on every click.
	 */
	public PageDescriptionViewModel viewModel;

	public ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ImageView imageView, RecyclerView recyclerView, MaruTextView titleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imageView = imageView;
		this.recyclerView = recyclerView;
		this.titleText = titleText;
	}

	public abstract void setViewModel(PageDescriptionViewModel viewModel);
}
