/*
 * The body of a back-press callback for OnboardFragment. It steps the onboarding pager back one
 * page, and on page 0 it pops the onboarding from the navigation stack.
 */
package app.shared.core.ui.onboard;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import dev.lordeza.maru.view.onboard.OnboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Back on the onboarding: turns to the previous page, and leaves the onboarding from the first.
 */
public final class OnboardBackPressedCallback extends Lambda implements Function1 {
    public final OnboardFragment fragment;

    public OnboardBackPressedCallback(OnboardFragment onboardFragment) {
        super(1);
        this.fragment = onboardFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // Throws NullPointerException when invoked without the callback it was registered on.
        Intrinsics.checkNotNullParameter((OnBackPressedCallback) obj, "$this$addCallback");
        // The pager is read on every press, so the fragment's binding must be set whenever this
        // callback can run.
        ViewPager pager = this.fragment.binding.viewPager;
        int page = pager.getCurrentItem();
        // For example, page 2 goes to 1, page 1 goes to 0, and page 0 navigates up.
        if (page > 0) {
            pager.setCurrentItem(page - 1);
        } else {
            NavHostFragment.findNavController(this.fragment).navigateUp();
        }
        return Unit.INSTANCE;
    }
}
