/*
 * Bridges Android views to kotlinx.coroutines for Java callers. launchOnView installs a long-click
 * listener that starts a new coroutine on every long press. throwOnFailure lets a hand-written
 * suspend step rethrow the failure it was resumed with. The mask argument replaces context or
 * returnValue with fixed defaults before the listener captures them.
 */
package app.main.core;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Coroutine helpers for views: a long press on a view launches a suspend handler.
 */
public final class Coroutines {

  private Coroutines() {
  }

  /**
   * Rethrows the failure a coroutine step was resumed with; any other result passes.
   */
  public static void throwOnFailure(final Object result) {
    ResultKt.throwOnFailure(result);
  }

  /**
   * Sets a long-click listener on the view that launches handler(scope, view) in context and
   * answers returnValue. Bit 1 of mask takes the main dispatcher for context, bit 2 false for
   * returnValue.
   */
  public static void launchOnView(final View view, CoroutineContext context, boolean returnValue,
      final Function3<? super CoroutineScope, ? super View, ? super Continuation<? super Unit>, ?> handler,
      final int mask) {
    // mask 1 replaces context with the main dispatcher and mask 2 forces false. mask 3 does both,
    // and mask 0 keeps both arguments as passed.
    if ((mask & 1) != 0) {
      context = Dispatchers.getMain();
    }
    if ((mask & 2) != 0) {
      returnValue = false;
    }
    // context and returnValue may be reassigned above, so they are copied into final locals that
    // the anonymous listener can capture.
    final CoroutineContext launchContext = context;
    final boolean answer = returnValue;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(final View v) {
        // Each press starts a separate coroutine in GlobalScope, and this code keeps no reference
        // to the Job that launch returns.
        BuildersKt.launch(GlobalScope.INSTANCE, launchContext, CoroutineStart.DEFAULT,
            new Function2<CoroutineScope, Continuation<? super Unit>, Object>() {
              @Override
              public Object invoke(final CoroutineScope scope, final Continuation<? super Unit> continuation) {
                return handler.invoke(scope, v, continuation);
              }
            });
        return answer;
      }
    });
  }
}
