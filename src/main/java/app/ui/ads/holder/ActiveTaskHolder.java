/*
 * Wraps a TaskSummaryBaseBinding in a LifecycleViewHolder and keeps it as a public final field.
 */
package app.ui.ads.holder;

import app.ui.base.LifecycleViewHolder;

import app.ui.binding.TaskSummaryBaseBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the typed binding, so bind code reaches its views without casting.
 */
public final class ActiveTaskHolder extends LifecycleViewHolder {
    /**
     * Assigned once in the constructor and never reassigned.
     */
    public final TaskSummaryBaseBinding binding;

    public ActiveTaskHolder(TaskSummaryBaseBinding binding) {
        super(binding);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

}
