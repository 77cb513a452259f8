/*
 * Opens the delete confirmation for a given number of tasks. It replaces any dialog the fragment
 * shows with a new one that carries a dismiss action and a delete action, and stores it in
 * fragment.alertDialog so both actions can close it.
 */
package app.sort.viewmodel;

import android.app.AlertDialog;

import app.rx.observer.AlertDialogs;

import dev.lordeza.maru.view.sort.SortFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SortDeleteConfirmation extends Lambda implements Function1 {
  public final SortFragment fragment;

  public SortDeleteConfirmation(final SortFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(final Object p1) {
    // The argument must be a Number; any other type throws ClassCastException.
    final int count = ((Number) p1).intValue();
    final SortFragment fragment = this.fragment;
    final AlertDialog alertDialog = fragment.alertDialog;
    // Closes the old dialog before the field is overwritten, so no dialog is left open without a
    // reference.
    if (alertDialog != null) {
      alertDialog.dismiss();
    }
    // The count fills the message's format argument.
    final String message = fragment.getString(dev.lordeza.maru.R.string.sort_tasks_deletion_dialog_message, count);
    fragment.alertDialog = AlertDialogs.createConfirmationDialog(fragment, dev.lordeza.maru.R.drawable.ic_delete, message, new SortDismissDialogAction(fragment), new SortConfirmDeleteAction(fragment));
    return Unit.INSTANCE;
  }
}
