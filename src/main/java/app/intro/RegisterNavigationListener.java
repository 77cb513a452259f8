/*
 * MotionLayout listener for the intro screen. It ignores start, progress and trigger events. When
 * a transition completes, it navigates from the intro fragment to the register fragment through
 * that fragment's NavController.
 */
package app.intro;

import android.os.Bundle;

import androidx.constraintlayout.motion.widget.MotionLayout;

import androidx.navigation.fragment.NavHostFragment;

import dev.lordeza.maru.R;
import dev.lordeza.maru.view.intro.IntroFragment;

public final class RegisterNavigationListener implements MotionLayout.TransitionListener {
    public final IntroFragment fragment;

    public RegisterNavigationListener(IntroFragment introFragment) {
        this.fragment = introFragment;
    }

    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
    }

    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
    }

    public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
    }

    /**
     * currentId is not checked, so every completed transition navigates, with an empty argument
     * bundle and no navigation options.
     */
    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        NavHostFragment.findNavController(this.fragment).navigate(R.id.action_introFragment_to_registerFragment, new Bundle(), null);
    }
}
