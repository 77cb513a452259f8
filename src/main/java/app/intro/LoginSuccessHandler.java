package app.intro;

import d.p.b.FragmentActivity;

import dev.lordeza.maru.MaruActivity;
import dev.lordeza.maru.view.intro.IntroFragment;

import k.Unit;
import k.r.a.Function1;
import k.r.b.Intrinsics;
import k.r.b.Lambda;

public final class LoginSuccessHandler extends Lambda implements Function1 {
    public final IntroFragment fragment;

    public LoginSuccessHandler(IntroFragment introFragment) {
        super(1);
        this.fragment = introFragment;
    }

    public Object invoke(Object obj) {
        Boolean result = (Boolean) obj;
        Intrinsics.e(result, "it");
        // Only a true result acts; false leaves the screen as it is.
        if (result.booleanValue()) {
            FragmentActivity host = this.fragment.k();
            MaruActivity maruActivity = null;
            // A host that is not a MaruActivity, null included, skips onSignedIn without error.
            if (host instanceof MaruActivity) {
                maruActivity = (MaruActivity) host;
            }
            if (maruActivity != null) {
                maruActivity.onSignedIn(0);
            }
        }
        return Unit.a;
    }
}
