/*
 * Abstract data-binding holder for a row of three drawable text buttons that share one
 * MoreViewModel. A concrete binding supplies the three views, which are final and never null, and
 * implements setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.more.MoreViewModel;
import dev.lordeza.maru.view.custom.DrawableTextView;

public abstract class AbstractDrawableButtonsBinding extends ViewDataBinding {

    public static final int NONE;

    /**
     * Holds the model given to setViewModel, which may be null.
     */
    public MoreViewModel viewModel;

    @NonNull
    public final DrawableTextView firstButton;

    @NonNull
    public final DrawableTextView secondButton;

    @NonNull
    public final DrawableTextView thirdButton;

    static {
        NONE = 0;
    }

    public AbstractDrawableButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          DrawableTextView firstButton, DrawableTextView secondButton, DrawableTextView thirdButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    public abstract void setViewModel(@Nullable MoreViewModel viewModel);

}
