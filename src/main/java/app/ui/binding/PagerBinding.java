/*
 * declares the pager, dots indicator and title views of the onboarding pager layout and its view
 * model slot; PagerIndicatorBindingImpl supplies the views and implements setViewModel to store
 * the model and schedule a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.onboard.OnboardViewModel;
import dev.lordeza.maru.view.custom.MaruTextView;

public abstract class PagerBinding extends ViewDataBinding {
	public static final int DATA_BINDING_VERSION = 0;
	public final DotsIndicator dotsIndicator;
	public final MaruTextView titleText;
	public final ViewPager viewPager;
	/**
	 * null until setViewModel runs; the page-change callback and the click handler do nothing
	 * while it is null.
	 */
	public OnboardViewModel viewModel;

	public PagerBinding(Object _bindingComponent, View _root, int _localFieldCount
		, DotsIndicator dotsIndicator, MaruTextView titleText, ViewPager viewPager) {
		super(_bindingComponent, _root, _localFieldCount);
		this.dotsIndicator = dotsIndicator;
		this.titleText = titleText;
		this.viewPager = viewPager;
	}

	public abstract void setViewModel(OnboardViewModel viewModel);
}
