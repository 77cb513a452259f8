/*
 * Ignores its argument and navigates from the register fragment to the home screen along the
 * action_registerFragment_to_homeFragment action, with an empty argument bundle.
 */
package app.register.viewmodel;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import dev.lordeza.maru.R;
import dev.lordeza.maru.view.register.RegisterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Navigate to the home screen.
 */
public final class NavigateRegisterHome extends Lambda implements Function1 {

    public final RegisterFragment $registerFragment;

    public NavigateRegisterHome(RegisterFragment $registerFragment) {
        super(1);
        this.$registerFragment = $registerFragment;
    }

    @Override
    public Object invoke(Object o) {
        // Passing null navigation options leaves any pop behaviour to what the action defines in
        // the navigation graph.
        NavHostFragment.findNavController($registerFragment).navigate(R.id.action_registerFragment_to_homeFragment, new Bundle(), null);
        return Unit.INSTANCE;
    }
}
