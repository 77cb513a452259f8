/*
 * Turns callback results into a boolean completion. Success completes the owner's completion with
 * true; any failure completes it with false and discards the error.
 */
package ads.signals;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Reports the outcome of a future to its owner's completion state.
 */
public final class ScheduledCallbackAdapter implements ResultCallback {
  public final LoadTracker owner;

  @Override
  public final void onFailure(Throwable throwable) {
    owner.completion.complete(false);
  }

  @Override
  public final void onSuccess(@NullableDecl Object result) {
    // The result is only cast to Void and then ignored; a non-null result of another type would
    // throw ClassCastException here.
    Void unused = (Void) result;
    owner.completion.complete(true);
  }

  public ScheduledCallbackAdapter(LoadTracker owner) {
    this.owner = owner;
  }
}
