/*
 * Takes a Unit value and closes the dialog fragment by calling navigateUp on the NavController
 * found from that fragment.
 */
package app.ui.base;

import androidx.navigation.fragment.NavHostFragment;

import dev.lordeza.maru.view.base.BaseDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Action for closing dialog
 */
public final class DialogDismissAction extends Lambda implements Function1 {

    public final BaseDialogFragment fragment;

    public DialogDismissAction(BaseDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p0) {
        // The cast accepts only Unit; an argument of any other type throws ClassCastException
        // before any navigation happens.
        Intrinsics.checkNotNullParameter((Unit) p0, "it");
        NavHostFragment.findNavController(fragment).navigateUp();
        return Unit.INSTANCE;
    }
}
