/*
 * Declares a terms row binding with an icon view and a name view fixed at construction, and a
 * TermsViewModel field that the subclass assigns through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ui.terms.TermsViewModel;

import dev.lordeza.maru.view.custom.MaruTextView;

/**
 * Base for a terms item row. The constructor's checkIcon is stored as iconView.
 */
public abstract class TermsFragmentBinding extends ViewDataBinding {
    /**
     * Set once in the static block and always 0.
     */
    public static final int layoutId;

    static {
        layoutId = 0;
    }

    public final ImageView iconView;
    public final MaruTextView nameText;
    /**
     * This field is not final and stays null until setViewModel assigns it.
     */
    public TermsViewModel viewModel;

    protected TermsFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView checkIcon, MaruTextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = checkIcon;
        this.nameText = nameText;
    }

    public abstract void setViewModel(TermsViewModel viewModel);
}
