package app.ui.ads.holder;

import app.ui.base.LifecycleViewHolder;

import app.ui.binding.CountBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the typed count binding for bind code to use directly.
 */
public final class ListItemHolder extends LifecycleViewHolder {
    public final CountBinding binding;

    public ListItemHolder(CountBinding countBinding) {
        super(countBinding);
        Intrinsics.checkNotNullParameter(countBinding, "binding");
        this.binding = countBinding;
    }

}
