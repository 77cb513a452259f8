/*
 * Routes the result of a Play services task to the sign-in fragment, one callback for success and
 * one for anything else.
 */
package app.view.signin.callback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import dev.lordeza.maru.view.signin.SignInFragment;

public final class SignInResultListener implements OnCompleteListener {
  public final SignInFragment fragment;

  public SignInResultListener(final SignInFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void onComplete(final Task it) {
    final SignInFragment fragment = this.fragment;
    // isSuccessful is false for both failed and cancelled tasks, so a cancellation also calls
    // onSignInFailed.
    if (it.isSuccessful()) {
      fragment.onSignInSucceeded();
    } else {
      fragment.onSignInFailed();
    }
  }
}
