/*
 * Callback that ignores its argument and leaves the register screen by navigating up through the
 * register fragment's NavController. Unlike the purchase variant, it does not check that the
 * argument is Unit.
 */
package app.register.viewmodel;

import androidx.navigation.fragment.NavHostFragment;

import dev.lordeza.maru.view.register.RegisterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Navigate up to prior fragment.
 */
public final class NavigateRegisterBack extends Lambda implements Function1 {

    public final RegisterFragment $registerFragment;

    public NavigateRegisterBack(RegisterFragment $registerFragment) {
        super(1);
        this.$registerFragment = $registerFragment;
    }

    @Override
    public Object invoke(Object o) {
        NavHostFragment.findNavController($registerFragment).navigateUp();
        return Unit.INSTANCE;
    }
}
