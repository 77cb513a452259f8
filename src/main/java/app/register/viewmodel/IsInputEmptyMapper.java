package app.register.viewmodel;

import androidx.arch.core.util.Function;

public final class IsInputEmptyMapper<I, O> implements Function {

    /**
     * Null and the empty string both count as empty. Whitespace-only text does not.
     */
    @Override
    public final Object apply(Object obj) {
        boolean z;
        String str = (String) obj;
        if (str == null || str.length() == 0) {
            z = true;
        } else {
            z = false;
        }
        return Boolean.valueOf(z);
    }
}
