/*
 * Abstract holder for a search layout driven by a MotionLayout, with a close button, a text input,
 * title and subtitle texts and an action text. A concrete binding locates these views, passes them
 * to the constructor and implements setViewModel to bind a RegisterViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import app.register.viewmodel.RegisterViewModel;

import dev.lordeza.maru.view.custom.MaruTextView;

public abstract class SearchBaseBinding extends ViewDataBinding {
    public static final int layoutId;

    static {
        layoutId = 0;
    }

    public final ImageView closeButton;
    public final MotionLayout motionLayout;
    public final EditText searchInput;
    public final MaruTextView subtitleText;
    public final MaruTextView titleText;
    /**
     * Not final, because the subclass's setViewModel replaces it.
     */
    public RegisterViewModel viewModel;
    public final MaruTextView actionText;

    protected SearchBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView closeButton, EditText searchInput, MaruTextView titleText,
            MaruTextView subtitleText, MaruTextView confirmButton, MotionLayout layout) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.searchInput = searchInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // The confirmButton argument is kept under the name actionText.
        this.actionText = confirmButton;
        this.motionLayout = layout;
    }

    public abstract void setViewModel(RegisterViewModel viewModel);
}
