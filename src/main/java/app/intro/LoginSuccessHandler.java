/*
 * Callback for a Boolean sign-in result. When the value is true and the fragment's host activity
 * is a MaruActivity, it reports the sign-in to that activity with argument 0. Otherwise it does
 * nothing.
 */
package app.intro;

import androidx.fragment.app.FragmentActivity;

import dev.lordeza.maru.MaruActivity;
import dev.lordeza.maru.view.intro.IntroFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginSuccessHandler extends Lambda implements Function1 {
    public final IntroFragment fragment;

    public LoginSuccessHandler(IntroFragment introFragment) {
        super(1);
        this.fragment = introFragment;
    }

    public Object invoke(Object obj) {
        Boolean result = (Boolean) obj;
        // A null value throws here instead of being read as false.
        Intrinsics.checkNotNullExpressionValue(result, "it");
        if (result.booleanValue()) {
            FragmentActivity host = this.fragment.getActivity();
            MaruActivity maruActivity = null;
            // If the fragment is detached, getActivity returns null. That case, and a host of any
            // other type, drop a true result without effect.
            if (host instanceof MaruActivity) {
                maruActivity = (MaruActivity) host;
            }
            if (maruActivity != null) {
                maruActivity.onSignedIn(0);
            }
        }
        return Unit.INSTANCE;
    }
}
