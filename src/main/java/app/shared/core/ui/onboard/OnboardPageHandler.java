/*
 * A Function1 for finishing the onboarding. It ignores whatever value arrives, and the fragment's
 * NavController navigates up out of the onboarding.
 */
package app.shared.core.ui.onboard;

import androidx.navigation.fragment.NavHostFragment;

import dev.lordeza.maru.view.onboard.OnboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Leaves the onboarding when its last page is done.
 */
public final class OnboardPageHandler extends Lambda implements Function1 {
    public final OnboardFragment fragment;

    public OnboardPageHandler(OnboardFragment onboardFragment) {
        super(1);
        this.fragment = onboardFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // findNavController throws IllegalStateException unless the fragment is inside a
        // NavHostFragment.
        NavHostFragment.findNavController(this.fragment).navigateUp();
        return Unit.INSTANCE;
    }
}
