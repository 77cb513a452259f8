/*
 * Stores the banner's five views, which are handed in by the subclass that maps the layout.
 * bindingComponent, root and localFieldCount pass unchanged to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.base.BaseViewModel;

import dev.lordeza.maru.view.custom.MaruTextView;

/**
 * Base for the partner banner binding (woozoora_banner): the banner's views found by their ids,
 * and the view model a tap reports to. The subclass implements setViewModel.
 */
public abstract class WoozooraBannerBaseBinding extends ViewDataBinding {

    public final MaruTextView descText;
    public final TextView moreText;
    public final LottieAnimationView woozooraAnimation;
    public final View woozooraBackground;
    public final TextView woozooraText;
    /**
     * Not final and never set here, so it stays null until something assigns it.
     */
    public BaseViewModel mViewModel;

    public WoozooraBannerBaseBinding(Object bindingComponent, View root, int localFieldCount,
            MaruTextView descText, TextView moreText, LottieAnimationView woozooraAnimation,
            View woozooraBackground, TextView woozooraText) {
        // localFieldCount is the number of observable slots the subclass will use.
        super(bindingComponent, root, localFieldCount);
        this.descText = descText;
        this.moreText = moreText;
        this.woozooraAnimation = woozooraAnimation;
        this.woozooraBackground = woozooraBackground;
        this.woozooraText = woozooraText;
    }

    public abstract void setViewModel(@Nullable BaseViewModel viewModel);
}
