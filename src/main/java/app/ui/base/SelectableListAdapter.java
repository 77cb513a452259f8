/*
 * Extends ListAdapter with per-item lifecycle and selection state. Attach and detach callbacks
 * move LifecycleViewHolder holders between STARTED and CREATED. Detaching from the RecyclerView
 * runs and drops the queued pendingDismissals callbacks, clears selectedItems, and moves each
 * holder still found for a position to DESTROYED. Holders of other types pass through untouched.
 */
package app.ui.base;

import android.util.SparseBooleanArray;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * Adapter for list items which can be selected
 */
public abstract class SelectableListAdapter<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {

    /**
     * Callbacks queued to run on detach from the RecyclerView; the list is cleared after they run,
     * so none runs twice.
     */
    public final List<Function0<Unit>> pendingDismissals;
    /**
     * Maps adapter positions to selection flags, and is emptied on detach.
     */
    public final SparseBooleanArray selectedItems;

    public SelectableListAdapter(DiffUtil.ItemCallback<T> itemCallback) {
        super(itemCallback);
        Intrinsics.checkNotNullParameter(itemCallback, "callback");
        pendingDismissals = new ArrayList<>();
        selectedItems = new SparseBooleanArray();
    }

    @Override
    public void onViewAttachedToWindow(VH holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        LifecycleViewHolder lifecycleHolder = holder instanceof LifecycleViewHolder ? (LifecycleViewHolder) holder : null;
        if (lifecycleHolder != null) {
            lifecycleHolder.markStarted();
        }

    }

    @Override
    public void onViewDetachedFromWindow(VH holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        LifecycleViewHolder lifecycleHolder = holder instanceof LifecycleViewHolder ? (LifecycleViewHolder) holder : null;
        if (lifecycleHolder != null) {
            lifecycleHolder.markCreated();
        }

    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // If a callback adds to this list while it is being iterated, the ArrayList iterator
        // throws ConcurrentModificationException.
        for (Function0<Unit> removePending : pendingDismissals) {
            removePending.invoke();
        }
        pendingDismissals.clear();
        selectedItems.clear();
        RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter != null) {
            // until excludes its end, so an adapter with 3 items checks positions 0, 1 and 2, and
            // an empty adapter checks none.
            Iterator<Integer> positions = RangesKt.until(0, adapter.getItemCount()).iterator();

            // Destroy the lifecycle of every holder still bound to the view
            while (positions.hasNext()) {
                int i = positions.next();
                // findViewHolderForAdapterPosition returns null for positions that have no
                // laid-out holder, so only holders currently bound to a position are destroyed.
                RecyclerView.ViewHolder holder = view.findViewHolderForAdapterPosition(i);
                LifecycleViewHolder lifecycleHolder = holder instanceof LifecycleViewHolder ? (LifecycleViewHolder) holder : null;
                if (lifecycleHolder != null) {
                    lifecycleHolder.getLifecycleRegistry().setCurrentState(Lifecycle.State.DESTROYED);
                }
            }
        }

    }
}
