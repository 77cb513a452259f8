/*
 * Wraps a presenter delegate whose only real behavior is destruction. destroy() hands a task to
 * the supplied executor. That task holds the stored destroyTask in an AtomicReference, which
 * runAndClear swaps to null before running. Every other override returns null or zero, or does
 * nothing, so callers get no view, details or controller from this presenter.
 */
package ads.signals;

import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import sdk.core.internal.client.AdSizeInfo;
import sdk.core.internal.client.ControllerHandle;

/**
 * Holds an ad presenter and invokes a {@link Runnable} on a given {@link Executor} when this holder
 * is destroyed.
 */
public final class DeferredAdPresenter extends AdPresenterBase {
  public final Executor executor;
  public final Runnable destroyTask;
  public final PresenterDelegate presenter;

  public DeferredAdPresenter(PresenterParams super_, PresenterDelegate presenter, Runnable destroyTask,
      Executor executor) {
    super(super_);
    this.presenter = presenter;
    this.destroyTask = destroyTask;
    this.executor = executor;
  }

  /**
   * Atomically takes the runnable and leaves null behind, so repeated or concurrent calls on the
   * same reference run it at most once; a reference that is already cleared does nothing.
   */
  public static void runAndClear(AtomicReference<Runnable> reference) {
    Runnable r = reference.getAndSet(null);
    if (r != null) {
      r.run();
    }
  }

  @Override
  public final void destroy() {
    // Each destroy() call builds its own reference, so the at-most-once guard applies within one
    // call, not across calls.
    final AtomicReference<Runnable> task = new AtomicReference<>(destroyTask);
    RunOnceTask runOnce = new RunOnceTask(task);
    DestroyTask destroy = new DestroyTask(this, runOnce);
    // Destruction happens on the executor rather than the caller's thread, so it may finish after
    // destroy() returns.
    executor.execute(destroy);
  }

  @Override
  public final View getView() {
    // No view is provided, so callers of getView must handle null.
    return null;
  }

  @Override
  public final void attachToView(ViewGroup viewGroup, AdSizeInfo unused) {}

  @Override
  public final ResponseDetails getResponseDetails() {
    return null;
  }

  @Override
  public final int getStatus() {
    // Always reports status 0.
    return 0;
  }

  @Override
  public final void release() {}

  @Override
  public final ControllerHandle getController() {
    return null;
  }

  @Override
  public final ResponseDetails getAlternateResponseDetails() {
    return null;
  }
}
