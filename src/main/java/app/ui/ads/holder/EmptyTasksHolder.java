/*
 * Wraps a CountBinding in a LifecycleViewHolder and keeps it as a public final field.
 */
package app.ui.ads.holder;

import app.ui.base.LifecycleViewHolder;

import app.ui.binding.CountBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the typed count binding for bind code to use directly.
 */
public final class EmptyTasksHolder extends LifecycleViewHolder {
    /**
     * Set once in the constructor and never null after the constructor returns.
     */
    public final CountBinding binding;

    public EmptyTasksHolder(CountBinding countBinding) {
        super(countBinding);
        Intrinsics.checkNotNullParameter(countBinding, "binding");
        this.binding = countBinding;
    }

}
