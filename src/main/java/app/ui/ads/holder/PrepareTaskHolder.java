/*
 * Wraps a TasksPrepareItemBinding in a LifecycleViewHolder, handing it to the base class and
 * keeping it for bind code.
 */
package app.ui.ads.holder;

import app.ui.base.LifecycleViewHolder;

import app.ui.binding.TasksPrepareItemBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the typed binding, so bind code reaches its views without casting.
 */
public final class PrepareTaskHolder extends LifecycleViewHolder {
    public final TasksPrepareItemBinding binding;

    public PrepareTaskHolder(TasksPrepareItemBinding taskItemBinding) {
        super(taskItemBinding);
        // A null binding throws here, before the field is ever assigned.
        Intrinsics.checkNotNullParameter(taskItemBinding, "binding");
        this.binding = taskItemBinding;
    }

}
