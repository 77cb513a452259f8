/*
 * declares a summary detail binding that exposes a frame, four text views and an icon image as
 * public fields, with slots for a Summary and a HomeViewModel, and leaves setSummary and
 * setViewModel to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.home.HomeViewModel;
import dev.lordeza.maru.data.Summary;
import dev.lordeza.maru.view.custom.MaruTextView;

public abstract class SummaryDetailBinding extends ViewDataBinding {
	public static final int DATA_BINDING_VERSION = 0;
	public final FrameLayout frameLayout;
	public final MaruTextView titleText;
	public final MaruTextView subtitleText;
	public final MaruTextView valueText;
	public final MaruTextView unitText;
	public final ImageView iconImage;
	public Summary mSummary;
	public HomeViewModel mViewModel;

	public SummaryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
		, LottieAnimationView lottieIcon, FrameLayout frameLayout, MaruTextView titleText
		, MaruTextView subtitleText, MaruTextView titleLabel, MaruTextView valueText
		, MaruTextView unitText, ImageView iconImage) {
		// passes the component, root and local field count to ViewDataBinding; the views are kept
		// as given, and none are looked up here.
		super(_bindingComponent, _root, _localFieldCount);
		this.frameLayout = frameLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.valueText = valueText;
		this.unitText = unitText;
		this.iconImage = iconImage;
	}

	public abstract void setSummary(Summary summary);

	public abstract void setViewModel(HomeViewModel viewModel);
}
