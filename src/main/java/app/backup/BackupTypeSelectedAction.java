/*
 * Reacts to a chosen BackupFilterType by replacing the fragment's dialog with a confirm dialog
 * whose icon and message depend on the type's ordinal. DismissDialogAction and a
 * BackupConfirmAction bound to the same type are passed to the dialog as its two actions. The new
 * dialog is stored in fragment.alertDialog, which both actions later read in order to dismiss it.
 */
package app.backup;

import android.app.AlertDialog;

import app.rx.observer.AlertDialogs;

import dev.lordeza.maru.view.backup.BackupFilterType;
import dev.lordeza.maru.view.backup.BackupFragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the confirm dialog for the selected backup filter type
 */
public final class BackupTypeSelectedAction extends Lambda implements Function1 {

    public final BackupFragment fragment;

    public BackupTypeSelectedAction(BackupFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p0) {
        BackupFilterType type = (BackupFilterType) p0;
        Intrinsics.checkNotNullParameter(type, "it");
        BackupFragment fragment = this.fragment;
        int ordinal = type.ordinal();
        // Icon and message of the dialog for the selected type
        Pair<Integer, Integer> dialogContent;
        // Ordinal 0 selects ic_backup with backup_current_data and ordinal 1 selects ic_restore
        // with backup_overwrite_data; any other ordinal throws NoWhenBranchMatchedException, so a
        // new enum constant needs its own branch here.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            Integer iconRes = dev.lordeza.maru.R.drawable.ic_restore;
            Integer messageRes = dev.lordeza.maru.R.string.backup_overwrite_data;
            dialogContent = new Pair<>(iconRes, messageRes);
        } else {
            Integer iconRes = dev.lordeza.maru.R.drawable.ic_backup;
            Integer messageRes = dev.lordeza.maru.R.string.backup_current_data;
            dialogContent = new Pair<>(iconRes, messageRes);
        }
        int iconRes = ((Number) dialogContent.getFirst()).intValue();
        int messageRes = ((Number) dialogContent.getSecond()).intValue();
        // A dialog already on screen is dismissed before fragment.alertDialog is replaced, so its
        // reference is not lost while it is still showing.
        AlertDialog dialog = fragment.alertDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // getString resolves the message now, so the dialog receives the text rather than the
        // resource id.
        String message = fragment.getString(messageRes);
        fragment.alertDialog = AlertDialogs.showDialog(fragment, iconRes, message, new DismissDialogAction(fragment), new BackupConfirmAction(fragment, type));
        return Unit.INSTANCE;
    }
}
