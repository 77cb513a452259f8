/*
 * Maps a RegisterFilterType to true only when it is REGISTER_BUDGET, with null giving false;
 * RegisterViewModel derives isBudget with it.
 */
package app.register.viewmodel;

import androidx.arch.core.util.Function;

import dev.lordeza.maru.view.register.RegisterFilterType;

public final class IsBudgetMapper<I, O> implements Function {

    @Override
    public final Object apply(Object filterType) {
        return Boolean.valueOf(((RegisterFilterType) filterType) == RegisterFilterType.REGISTER_BUDGET);
    }
}
