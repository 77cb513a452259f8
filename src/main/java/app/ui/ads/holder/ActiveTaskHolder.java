package app.ui.ads.holder;

import app.ui.base.LifecycleViewHolder;

import app.ui.binding.TaskItemBinding2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the typed binding, so bind code reaches its views without casting.
 */
public final class ActiveTaskHolder extends LifecycleViewHolder {
    public final TaskItemBinding2 binding;

    public ActiveTaskHolder(TaskItemBinding2 binding) {
        super(binding);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

}
