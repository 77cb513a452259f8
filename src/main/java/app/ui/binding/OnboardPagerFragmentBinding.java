/*
 * Declares the abstract data binding for an onboarding page. The constructor stores the title,
 * animation and message views that a concrete subclass supplies. setViewModel is left to that
 * subclass, which decides how the view model is stored and rebound. ZERO is assigned once, in the
 * static block.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import dev.lordeza.maru.view.custom.MaruTextView;

import app.onboard.page.OnboardPagerViewModel;

/**
 * Holds the views for an onboarding page bound to an OnboardPagerViewModel.
 */
public abstract class OnboardPagerFragmentBinding extends ViewDataBinding {
    public static final int ZERO;
    /**
     * Public and not final; nothing in this class writes it, so it stays null unless a subclass or
     * caller assigns it.
     */
    public OnboardPagerViewModel mViewModel;
    public final LottieAnimationView animationView;
    public final MaruTextView messageText;
    public final MaruTextView titleText;

    static {
        ZERO = 0;
    }

    /**
     * Argument order is title, animation, message. Both texts are MaruTextView, so swapping them
     * still compiles.
     */
    public OnboardPagerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaruTextView titleText
        , LottieAnimationView animationView
        , MaruTextView messageText
    ) {
        // The base constructor gets only the component, the root and the local field count; the
        // three views are kept in this class.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.animationView = animationView;
        this.messageText = messageText;
    }

    public abstract void setViewModel(OnboardPagerViewModel viewModel);
}
