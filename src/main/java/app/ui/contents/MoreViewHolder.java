/*
 * Row holder that wraps a binding containing a nested RecyclerView; MoreDetachAction clears that
 * inner adapter during cleanup.
 */
package app.ui.contents;

import app.ui.binding.RecyclerBindingBase;
import app.ui.base.LifecycleViewHolder;

public final class MoreViewHolder extends LifecycleViewHolder {

    public final RecyclerBindingBase binding;

    public MoreViewHolder(RecyclerBindingBase recyclerBindingBase) {
        super(recyclerBindingBase);
        this.binding = recyclerBindingBase;
    }
}
