/*
 * Abstract data binding base for an onboarding page. It holds the page's title, description, view
 * pager, dots indicator, scroll container and root view, plus the PageDescriptionViewModel that
 * subclasses bind through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import dev.lordeza.maru.view.custom.MaruTextView;

import app.present.PageDescriptionViewModel;

public abstract class OnboardingBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final MaruTextView titleView;

    public final MaruTextView descriptionView;

    public final ViewPager pager;

    public final WormDotsIndicator dotsIndicator;

    public final ScrollView scrollContainer;

    public final View pageRoot;

    public PageDescriptionViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Subclasses must pass the views in this parameter order, which differs from the field order.
     * viewModel stays null until setViewModel is called.
     */
    public OnboardingBindingBase(Object _bindingComponent, View _root, int _localFieldCount, View pageRoot,
            WormDotsIndicator dotsIndicator, ViewPager pager, ScrollView scrollContainer, MaruTextView titleView,
            MaruTextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageRoot = pageRoot;
        this.dotsIndicator = dotsIndicator;
        this.pager = pager;
        this.scrollContainer = scrollContainer;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    public abstract void setViewModel(PageDescriptionViewModel viewModel);
}
