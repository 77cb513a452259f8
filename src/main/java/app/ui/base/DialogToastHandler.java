/*
 * Shows a short Toast from a message that is either a string resource id or text, using the dialog
 * fragment's context at the time of the call; a value of any other type shows nothing.
 */
package app.ui.base;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import dev.lordeza.maru.view.base.BaseDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handler for displaying dialog toast message
 */
public final class DialogToastHandler extends Lambda implements Function1 {

    public final BaseDialogFragment fragment;

    public DialogToastHandler(BaseDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Fragment fragment = this.fragment;
        // A message is either a string resource id or a plain string
        Toast toast;
        if (message instanceof Integer) {
            // An Integer goes to the resource-id overload of makeText, which looks up the text in
            // resources, so an id with no string resource throws Resources.NotFoundException.
            toast = Toast.makeText(fragment.getContext(), ((Number) message).intValue(), Toast.LENGTH_SHORT);
            toast.show();
        } else if (message instanceof String) {
            toast = Toast.makeText(fragment.getContext(), (CharSequence) message, Toast.LENGTH_SHORT);
            toast.show();
        }
        return Unit.INSTANCE;
    }
}
