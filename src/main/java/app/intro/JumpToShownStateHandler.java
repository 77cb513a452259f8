/*
 * A one-argument Kotlin function object that holds an IntroFragment. When invoked with Unit, it
 * jumps the fragment's motion layout to the end of its transition. If the binding is unset, it
 * throws the uninitialized-property error instead.
 */
package app.intro;

import app.ui.binding.TopBannerBaseBinding;

import dev.lordeza.maru.view.intro.IntroFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JumpToShownStateHandler extends Lambda implements Function1 {
    public final IntroFragment fragment;

    public JumpToShownStateHandler(IntroFragment introFragment) {
        super(1);
        this.fragment = introFragment;
    }

    public Object invoke(Object obj) {
        // The argument must be Unit, since anything else fails the cast; its value is not used
        // further.
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        IntroFragment introFragment = this.fragment;
        TopBannerBaseBinding topBannerBaseBinding = introFragment.binding;
        if (topBannerBaseBinding != null) {
            // Progress 1.0 is the end of the transition, and setProgress places the layout there
            // directly instead of animating.
            topBannerBaseBinding.motionLayout.setProgress(1.0f);
            return Unit.INSTANCE;
        }
        // A null binding never returns normally: either this call or the throw below ends the
        // method.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
