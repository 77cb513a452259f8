/*
 * Abstract data-binding base for a present item. It holds the item's image view and two variable
 * slots, mPresent and mViewModel, which a concrete subclass assigns in its setters and reads when
 * it binds the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import dev.lordeza.maru.data.Present;

import app.present.PageDescriptionViewModel;

public abstract class PresentBinding extends ViewDataBinding {
    public static final int ZERO;
    public Present mPresent;
    public PageDescriptionViewModel mViewModel;
    public final ImageView imageView;

    static {
        ZERO = 0;
    }

    public PresentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setPresent(Present present);

    public abstract void setViewModel(PageDescriptionViewModel viewModel);
}
