/*
 * Maps a RegisterFilterType to true only when it is REGISTER_WEDDING, with null giving false;
 * RegisterViewModel derives isWedding with it.
 */
package app.register.viewmodel;

import androidx.arch.core.util.Function;

import dev.lordeza.maru.view.register.RegisterFilterType;

public final class IsWeddingMapper<I, O> implements Function {

    @Override
    public final Object apply(Object filterType) {
        return Boolean.valueOf(((RegisterFilterType) filterType) == RegisterFilterType.REGISTER_WEDDING);
    }
}
