/*
 * Invoking this action clears the click listener on a row's itemLayout; the adapter queues one of
 * these after each bind.
 */
package app.sort.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SortViewHolderUnbindAction extends Lambda implements Function0 {
  public final SortViewHolder holder;

  public SortViewHolderUnbindAction(final SortViewHolder holder) {
    super(0);
    this.holder = holder;
  }

  @Override
  public Object invoke() {
    // The rest of the binding is left as it is.
    this.holder.binding.itemLayout.setOnClickListener(null);
    return Unit.INSTANCE;
  }
}
