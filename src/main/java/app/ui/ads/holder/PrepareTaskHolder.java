package app.ui.ads.holder;

import app.ui.base.LifecycleViewHolder;

import app.ui.binding.TaskItemBinding3;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the typed binding, so bind code reaches its views without casting.
 */
public final class PrepareTaskHolder extends LifecycleViewHolder {
    public final TaskItemBinding3 binding;

    public PrepareTaskHolder(TaskItemBinding3 taskItemBinding) {
        super(taskItemBinding);
        Intrinsics.checkNotNullParameter(taskItemBinding, "binding");
        this.binding = taskItemBinding;
    }

}
