/*
 * MotionLayout listener that advances the register flow one step when a transition finishes after
 * a submit. SubmitRegistration sets the fragment's dateSelected flag and plays the layout back to
 * its start. On completion this listener clears the flag and moves filterType to the next step. It
 * then pushes that step into the view model so the texts update, empties the search input and sets
 * the layout to progress 1. Completions while the flag is clear change nothing.
 */
package app.register.viewmodel;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.ui.binding.SearchBaseBinding;

import dev.lordeza.maru.view.register.RegisterFilterType;
import dev.lordeza.maru.view.register.RegisterFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callbacks for the {@link MotionLayout} when transition state changed.
 */
public final class RegisterTransitionListener implements MotionLayout.TransitionListener {

    public final RegisterFragment $registerFragment;
    public final MotionLayout $motionLayout;

    public RegisterTransitionListener(RegisterFragment $registerFragment, MotionLayout $motionLayout) {
        this.$registerFragment = $registerFragment;
        this.$motionLayout = $motionLayout;
    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        RegisterFragment registerFragment = $registerFragment;
        if (registerFragment.dateSelected) {
            // The flag is cleared first so that only one completion per submit advances the step.
            registerFragment.dateSelected = false;
            RegisterFilterType filterType = registerFragment.filterType;
            RegisterFilterType registerFilterType = null;
            if (filterType != null) {
                int ordinal = filterType.ordinal();
                // Ordinal 0 leads to REGISTER_WEDDING, ordinal 1 to REGISTER_BUDGET and any other
                // ordinal to REGISTER_COMPLETE; for example, ordinal 0, whose texts setFilterType
                // sets to the name prompt, moves on to the wedding step.
                if (ordinal == 0) {
                    registerFilterType = RegisterFilterType.REGISTER_WEDDING;
                } else if (ordinal != 1) {
                    registerFilterType = RegisterFilterType.REGISTER_COMPLETE;
                } else {
                    registerFilterType = RegisterFilterType.REGISTER_BUDGET;
                }
                registerFragment.filterType = registerFilterType;
                registerFragment.getViewModel().setFilterType(registerFilterType);
                SearchBaseBinding binding = $registerFragment.binding;
                if (binding != null) {
                    // The text is cleared before the progress is restored, so the next step starts
                    // with an empty input.
                    binding.searchInput.setText(null);
                    $motionLayout.setProgress(1.0f);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("filterType");
            throw null;
        }
    }

    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
    }

    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
    }
}
