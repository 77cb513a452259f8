/*
 * Single-argument callback for a TermsFragment. It null-checks its Unit argument, ignores it, and
 * moves the fragment's navigation one step up through its NavController.
 */
package app.ui.terms;

import androidx.navigation.fragment.NavHostFragment;

import dev.lordeza.maru.view.terms.TermsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateUpAction extends Lambda implements Function1 {
    public final TermsFragment fragment;

    public NavigateUpAction(TermsFragment termsFragment) {
        super(1);
        this.fragment = termsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A null argument throws here, before any navigation happens.
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        NavHostFragment.findNavController(this.fragment).navigateUp();
        return Unit.INSTANCE;
    }
}
