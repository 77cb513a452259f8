/*
 * Confirm action of the delete dialog. It closes the fragment's current dialog and then launches
 * DeleteTasksCoroutine in the view model's scope, so the deletion runs after the dialog is gone.
 */
package app.sort.viewmodel;

import android.app.AlertDialog;

import androidx.lifecycle.ViewModelKt;


import dev.lordeza.maru.view.sort.SortFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SortConfirmDeleteAction extends Lambda implements Function0 {
  public final SortFragment fragment;

  public SortConfirmDeleteAction(final SortFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    final SortFragment fragment = this.fragment;
    final AlertDialog alertDialog = fragment.alertDialog;
    // The fragment may have no dialog, and the field is left set after dismissal.
    if (alertDialog != null) {
      alertDialog.dismiss();
    }
    final SortViewModel viewModel = fragment.getViewModel();
    // A missing view model throws here after the dialog has already closed.
    Objects.requireNonNull(viewModel);
    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteTasksCoroutine(viewModel, null));
    return Unit.INSTANCE;
  }
}
