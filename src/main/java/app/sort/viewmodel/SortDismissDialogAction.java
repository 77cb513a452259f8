/*
 * Closes the fragment's current dialog if one exists. Used as the cancel action of the delete
 * confirmation.
 */
package app.sort.viewmodel;

import android.app.AlertDialog;

import dev.lordeza.maru.view.base.BaseFragment;
import dev.lordeza.maru.view.sort.SortFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SortDismissDialogAction extends Lambda implements Function0 {
  public final SortFragment fragment;

  public SortDismissDialogAction(final SortFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    final BaseFragment fragment = this.fragment;
    final AlertDialog alertDialog = fragment.alertDialog;
    if (alertDialog != null) {
      // The fragment keeps the dismissed dialog in alertDialog.
      alertDialog.dismiss();
    }
    return Unit.INSTANCE;
  }
}
