/*
 * Dismisses whatever dialog the backup fragment currently holds in alertDialog, and does nothing
 * when that field is null.
 */
package app.backup;

import android.app.AlertDialog;

import dev.lordeza.maru.view.backup.BackupFragment;
import dev.lordeza.maru.view.base.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Action for dismissing dialog
 */
public final class DismissDialogAction extends Lambda implements Function0 {

    public final BackupFragment fragment;

    public DismissDialogAction(BackupFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        BaseFragment fragment = this.fragment;
        // The field is read at call time and stays set after dismissal, so it still points at the
        // dismissed dialog.
        AlertDialog dialog = fragment.alertDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
