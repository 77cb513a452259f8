package app.sort.viewmodel;

import android.app.AlertDialog;

import androidx.core.app.AppOpsManagerCompat;

import app.main.core.Coroutines;

import dev.lordeza.maru.view.sort.SortFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Confirm action of the delete dialog. It closes the dialog first and then starts deleting
 * asynchronously.
 */
public final class SortConfirmDeleteAction extends Lambda implements Function0 {
  public final SortFragment fragment;

  public SortConfirmDeleteAction(final SortFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    final SortFragment fragment = this.fragment;
    final int defaultArg = SortFragment.DEFAULT_ARG;
    final AlertDialog alertDialog = fragment.alertDialog;
    if (alertDialog != null) {
      alertDialog.dismiss();
    }
    final SortViewModel viewModel = fragment.getViewModel();
    // With no view model this throws after the dialog is already closed, so no deletion starts.
    Objects.requireNonNull(viewModel);
    Coroutines.launch(AppOpsManagerCompat.E(viewModel), null, null, new DeleteTasksCoroutine(viewModel, null), 3, null);
    return Unit.INSTANCE;
  }
}
