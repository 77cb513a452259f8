/*
 * Wraps a TaskDetailBaseBinding in a LifecycleViewHolder, passing it to the base class and keeping
 * it as a final field.
 */
package app.ui.ads.holder;

import app.ui.base.LifecycleViewHolder;

import app.ui.binding.TaskDetailBaseBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the typed detail binding, so bind code reaches its views without casting.
 */
public final class CompletedTaskHolder extends LifecycleViewHolder {
    public final TaskDetailBaseBinding binding;

    public CompletedTaskHolder(TaskDetailBaseBinding taskDetailBaseBinding) {
        super(taskDetailBaseBinding);
        // A null argument is rejected and reported under the name binding, not
        // taskDetailBaseBinding.
        Intrinsics.checkNotNullParameter(taskDetailBaseBinding, "binding");
        this.binding = taskDetailBaseBinding;
    }

}
