/*
 * Abstract binding base holding a RecyclerView and the MoreViewModel that feeds it.
 * GridListBinding extends it and fills the list in executeBindings after setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.more.MoreViewModel;

public abstract class RecyclerBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public MoreViewModel viewModel;

  public final RecyclerView recyclerView;

  static {
    DEFAULT_VALUE = 0;
  }

  public RecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(MoreViewModel viewModel);
}
