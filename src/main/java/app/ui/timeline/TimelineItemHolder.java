/*
 * View holder that keeps the card's data binding, so the adapter can bind into it and
 * TimelineReleaseAction can reach its container; the adapter also uses it as the binding's
 * lifecycle owner.
 */
package app.ui.timeline;

import app.ui.base.LifecycleViewHolder;

import app.ui.binding.AbstractCardBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TimelineItemHolder extends LifecycleViewHolder {
    public final AbstractCardBinding binding;


    public TimelineItemHolder(AbstractCardBinding abstractCardBinding) {
        super(abstractCardBinding);
        Intrinsics.checkNotNullParameter(abstractCardBinding, "binding");
        this.binding = abstractCardBinding;
    }

}
