/*
 * Gives each RecyclerView holder its own Lifecycle, so observers bound in it can follow the
 * holder's view. The registry starts at INITIALIZED, moves to STARTED when the view attaches and
 * back to CREATED when it detaches, and stays at DESTROYED once set there. SelectableListAdapter
 * drives these moves from its attach, detach and adapter-removal callbacks.
 */
package app.ui.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * ViewHolder of RecyclerView for supporting lifecycle feature
 */
public abstract class LifecycleViewHolder extends RecyclerView.ViewHolder implements LifecycleOwner {

    public final Lazy lifecycleRegistryLazy;

    public LifecycleViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        // The registry is created lazily by the first getLifecycleRegistry call, which happens at
        // the end of this constructor.
        lifecycleRegistryLazy = LazyKt.lazy((Function0) (new Function0() {
            @Override
            public Object invoke() {
                return new LifecycleRegistry((LifecycleOwner) LifecycleViewHolder.this);
            }
        }));
        getLifecycleRegistry().setCurrentState(Lifecycle.State.INITIALIZED);
    }

    public final void markStarted() {
        // This is called when the holder's view attaches; LiveData observers registered with this
        // lifecycle become active at STARTED.
        getLifecycleRegistry().setCurrentState(Lifecycle.State.STARTED);
    }

    public final void markCreated() {
        // A holder destroyed when its adapter left the list stays destroyed as its view detaches.
        if (getLifecycleRegistry().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        getLifecycleRegistry().setCurrentState(Lifecycle.State.CREATED);
    }

    public final LifecycleRegistry getLifecycleRegistry() {
        return (LifecycleRegistry) lifecycleRegistryLazy.getValue();
    }

    @Override
    public Lifecycle getLifecycle() {
        return (Lifecycle) getLifecycleRegistry();
    }
}
