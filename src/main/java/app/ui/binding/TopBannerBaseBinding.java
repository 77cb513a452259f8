/*
 * Abstract data-binding base for a top banner inside a MotionLayout. It stores the MotionLayout, a
 * divider and three text views that a concrete binding later fills with text and listeners. It
 * also holds the IntroViewModel whose setter that binding implements.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import dev.lordeza.maru.view.custom.MaruTextView;

import app.intro.IntroViewModel;

public abstract class TopBannerBaseBinding extends ViewDataBinding {

    public static final int sLayoutId;

    /**
     * Read by a concrete binding when a click arrives, so it may stay null until a click needs it.
     */
    public IntroViewModel bannerModel;

    @NonNull
    public final View divider;

    @NonNull
    public final MaruTextView titleText;

    @NonNull
    public final MaruTextView subtitleText;

    @NonNull
    public final MaruTextView helloText;

    @NonNull
    public final MotionLayout motionLayout;

    static {
        sLayoutId = 0;
    }

    /**
     * endText, topText and lineViewb are stored as titleText, subtitleText and helloText;
     * RegisterWelcomeBinding fills them from slots 1, 3 and 2.
     */
    public TopBannerBaseBinding(
        Object component,
        View view,
        int n,
        MaruTextView startText,
        MotionLayout motionLayout,
        View divider,
        MaruTextView endText,
        MaruTextView topText,
        MaruTextView lineViewa,
        MaruTextView lineViewb
    ) {
        super(component, view, n);
        this.motionLayout = motionLayout;
        this.divider = divider;
        this.titleText = endText;
        this.subtitleText = topText;
        this.helloText = lineViewb;
    }

    public abstract void setBannerModel(@Nullable final IntroViewModel introViewModel);
}
