/*
 * Abstract binding base holding one non-swipeable pager and the page view model that
 * MainPagerBinding binds to it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.present.PageDescriptionViewModel;
import dev.lordeza.maru.view.custom.NonSwipeableViewPager;

public abstract class ViewPagerBase extends ViewDataBinding {
    public final NonSwipeableViewPager viewPager;

    /**
     * Stays null until setViewModel runs. MainPagerBinding's pageCallback skips its write while it
     * is null.
     */
    public PageDescriptionViewModel viewModel;

    public ViewPagerBase(Object _bindingComponent, View _root, int _localFieldCount, NonSwipeableViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(PageDescriptionViewModel ViewModel);

    public static final int NO_VALUE = 0;

}
