/*
 * Maps the input text to true when it is null or has no characters; whitespace-only text counts as
 * not empty. RegisterViewModel derives inputEmpty with it.
 */
package app.register.viewmodel;

import androidx.arch.core.util.Function;

public final class IsInputEmptyMapper<I, O> implements Function {

    @Override
    public final Object apply(Object input) {
        boolean empty;
        String text = (String) input;
        if (text == null || text.length() == 0) {
            empty = true;
        } else {
            empty = false;
        }
        return Boolean.valueOf(empty);
    }
}
