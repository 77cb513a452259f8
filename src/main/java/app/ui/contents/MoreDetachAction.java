/*
 * Cleanup callback for a MoreViewHolder: it removes the adapter from the row's nested
 * RecyclerView, so the inner list drops its rows and its reference to that adapter.
 */
package app.ui.contents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MoreDetachAction extends Lambda implements Function0 {

    public final MoreViewHolder holder;

    public MoreDetachAction(MoreViewHolder moreViewHolder) {
        super(0);
        this.holder = moreViewHolder;
    }

    @Override
    public Object invoke() {
        this.holder.binding.recyclerView.setAdapter(null);
        return Unit.INSTANCE;
    }
}
