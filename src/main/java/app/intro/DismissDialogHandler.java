/*
 * A no-argument callback that only closes the intro fragment's current alert dialog, if any, and
 * does nothing more. SignInCheckHandler passes it as one of its sign-in dialog's two actions.
 */
package app.intro;

import android.app.AlertDialog;

import dev.lordeza.maru.view.base.BaseFragment;
import dev.lordeza.maru.view.intro.IntroFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogHandler extends Lambda implements Function0 {
    public final IntroFragment fragment;

    public DismissDialogHandler(IntroFragment introFragment) {
        super(0);
        this.fragment = introFragment;
    }

    /**
     * The alertDialog field is not reset after dismiss, so it still refers to the closed dialog.
     */
    public Object invoke() {
        BaseFragment baseFragment = this.fragment;
        AlertDialog alertDialog = baseFragment.alertDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
