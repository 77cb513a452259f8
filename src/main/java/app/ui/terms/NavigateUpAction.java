package app.ui.terms;

import d.v.t;

import dev.lordeza.maru.view.terms.TermsFragment;

import k.Unit;
import k.r.a.Function1;
import k.r.b.Intrinsics;
import k.r.b.Lambda;

public final class NavigateUpAction extends Lambda implements Function1 {
    public final TermsFragment fragment;

    public NavigateUpAction(TermsFragment termsFragment) {
        super(1);
        this.fragment = termsFragment;
    }

    @Override // k.r.a.Function1
    public Object invoke(Object obj) {
        // The argument must be a Unit. Any other type fails the cast before navigation.
        Intrinsics.f((Unit) obj, "it");
        t.l(this.fragment).f();
        return Unit.a;
    }
}
