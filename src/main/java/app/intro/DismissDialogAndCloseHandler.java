/*
 * A no-argument callback that closes the intro fragment's current alert dialog, if one is showing,
 * and then starts sign-in. SignInCheckHandler passes it as one of the two actions of its sign-in
 * dialog.
 */
package app.intro;

import android.app.AlertDialog;

import dev.lordeza.maru.view.intro.IntroFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAndCloseHandler extends Lambda implements Function0 {
    public final IntroFragment fragment;

    public DismissDialogAndCloseHandler(IntroFragment introFragment) {
        super(0);
        this.fragment = introFragment;
    }

    public Object invoke() {
        IntroFragment introFragment = this.fragment;
        AlertDialog alertDialog = introFragment.alertDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        // This runs even when no dialog was set, so each call reaches startSignIn.
        introFragment.startSignIn();
        return Unit.INSTANCE;
    }
}
