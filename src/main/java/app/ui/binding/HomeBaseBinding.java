/*
 * Holds typed references to the home status screen's views, plus a StatusViewModel slot, and
 * leaves setHomeViewModel to subclasses. The constructor takes thirteen views and stores eight. It
 * assigns background and background2 to separatorTop and separatorBottom, and actionText2 to
 * titleText. The other arguments, including the titleText parameter itself, are accepted and not
 * kept.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.status.StatusViewModel;
import dev.lordeza.maru.view.custom.ArcProgressView;
import dev.lordeza.maru.view.custom.MaruTextView;

public abstract class HomeBaseBinding extends ViewDataBinding {

    /**
     * Assigned in a static initializer, so it is not a compile-time constant.
     */
    public static final int NONE;

    static {
        NONE = 0;
    }

    public final MaruTextView actionText;
    public final MaruTextView balanceText;
    public final MotionLayout motionLayout;
    public final ArcProgressView progressView;
    public final View separatorBottom;
    public final View separatorTop;
    public final MaruTextView statusText;
    public final MaruTextView titleText;
    /**
     * Not final and not assigned in this class, so it starts null.
     */
    public StatusViewModel viewModel;

    public HomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaruTextView actionText, View background, View background2, MaruTextView balanceCaptionText
        , MotionLayout motionLayout, ArcProgressView progressView, MaruTextView statusMessageText
        , LottieAnimationView statusImage, MaruTextView statusText, MaruTextView footerText
        , MaruTextView balanceText, MaruTextView actionText2, MaruTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.balanceText = balanceText;
        this.motionLayout = motionLayout;
        this.progressView = progressView;
        this.separatorTop = background;
        this.separatorBottom = background2;
        this.statusText = statusText;
        this.titleText = actionText2;
    }

    public abstract void setHomeViewModel(StatusViewModel StatusViewModel);
}
