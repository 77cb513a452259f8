/*
 * Handler run with a Unit event that checks the fragment's auth object for a current user. Both
 * branches first dismiss any dialog still stored on the fragment, so an earlier dialog is not left
 * open. A signed-in user goes straight to startSignIn. A signed-out user gets a new dialog with a
 * sign-in icon and message, whose two actions are DismissDialogHandler and
 * DismissDialogAndCloseHandler.
 */
package app.intro;

import android.app.AlertDialog;

import app.rx.observer.AlertDialogs;

import dev.lordeza.maru.R;
import dev.lordeza.maru.view.intro.IntroFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignInCheckHandler extends Lambda implements Function1 {
    public final IntroFragment fragment;

    public SignInCheckHandler(IntroFragment introFragment) {
        super(1);
        this.fragment = introFragment;
    }

    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        IntroFragment introFragment = this.fragment;
        boolean signedIn = introFragment.getAuth().getCurrentUser() != null;
        if (signedIn) {
            AlertDialog alertDialog = introFragment.alertDialog;
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            introFragment.startSignIn();
        } else if (!signedIn) {
            AlertDialog alertDialog = introFragment.alertDialog;
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            String message = introFragment.getString(R.string.need_sign_in_process);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.need_sign_in_process)");
            // The returned dialog is stored on the fragment so the next event, or either dialog
            // action, can dismiss it.
            introFragment.alertDialog = AlertDialogs.showDialog(introFragment, R.drawable.ic_sign_in, message, new DismissDialogHandler(introFragment), new DismissDialogAndCloseHandler(introFragment));
        }
        return Unit.INSTANCE;
    }
}
