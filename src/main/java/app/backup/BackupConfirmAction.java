/*
 * Handles the confirmed choice: it dismisses the fragment's dialog, then branches on the ordinal
 * of the stored BackupFilterType. Ordinal 0 starts a BackupCoroutine for the signed-in user's uid,
 * ordinal 1 decodes the ViewModel's current Restore into a Summary and starts a RestoreCoroutine,
 * and any other ordinal only dismisses. Both coroutines run in viewModelScope, so they are
 * cancelled when the ViewModel is cleared.
 */
package app.backup;

import android.app.AlertDialog;
import android.util.Base64;

import androidx.lifecycle.ViewModelKt;

import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;

import dev.lordeza.maru.data.Restore;
import dev.lordeza.maru.data.Summary;
import dev.lordeza.maru.view.backup.BackupFilterType;
import dev.lordeza.maru.view.backup.BackupFragment;

import app.ui.base.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Runs the backup or the restore once the dialog is confirmed
 */
public final class BackupConfirmAction extends Lambda implements Function0 {

    /**
     * Both fields are fixed at construction, so the action always works on the fragment and type
     * chosen when the dialog was built.
     */
    public final BackupFragment fragment;
    public final BackupFilterType filterType;

    public BackupConfirmAction(BackupFragment fragment, BackupFilterType filterType) {
        super(0);
        this.fragment = fragment;
        this.filterType = filterType;
    }

    @Override
    public Object invoke() {
        BackupFragment fragment = this.fragment;
        BackupFilterType type = filterType;
        AlertDialog dialog = fragment.alertDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        int ordinal = type.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                BackupViewModel viewModel = fragment.getViewModel();
                // Only the value mutableRestore holds right now is used; null leads to the
                // backup_restore_no_data message and no coroutine.
                Restore restore = viewModel.mutableRestore.getValue();
                if (restore == null) {
                    // Mask 2 clears the text argument, so only the resource id is posted as a
                    // message.
                    BaseViewModel.showMessage$default(viewModel, dev.lordeza.maru.R.string.backup_restore_no_data, null, 2, null);
                } else {
                    // The stored data is Base64-encoded Summary JSON
                    String data = restore.getData();
                    // A value that is not valid Base64 makes decode throw, as does JSON that Gson
                    // cannot parse, so such a failure surfaces here before any coroutine starts.
                    byte[] bytes = Base64.decode(data, Base64.NO_WRAP);
                    String json = new String(bytes, Charsets.UTF_8);
                    Summary summary = new Gson().fromJson(json, Summary.class);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestoreCoroutine(viewModel, summary, null));
                }
            }
        } else {
            BackupViewModel viewModel = fragment.getViewModel();
            // Without a signed-in user there is no uid to pass to the backup, so try_again_later
            // is shown instead.
            FirebaseUser user = viewModel.auth.getCurrentUser();
            String uid;
            if (user != null) {
                uid = user.getUid();
            } else {
                uid = null;
            }
            if (uid == null) {
                BaseViewModel.showMessage$default(viewModel, dev.lordeza.maru.R.string.try_again_later, null, 2, null);
            } else {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackupCoroutine(viewModel, uid, null));
            }
        }
        return Unit.INSTANCE;
    }
}
