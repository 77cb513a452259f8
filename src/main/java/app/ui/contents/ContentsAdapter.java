/*
 * Adapter for the contents list: each row inflates contents_item, is bound to the shared
 * MoreViewModel and its MoreItem, and tracks its window attach state through LifecycleViewHolder.
 * Cleanup is deferred, because binds queue actions that release each row's listener only when the
 * adapter leaves its RecyclerView.
 */
package app.ui.contents;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FilterTextBaseBinding;
import app.ui.base.LifecycleViewHolder;
import app.more.MoreViewModel;

import dev.lordeza.maru.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final MoreViewModel viewModel;

    // Cleanup callbacks, run when the adapter is detached from its RecyclerView
    public final List<Function0<Unit>> detachActions;

    /**
     * Set from outside; while it is null the list shows no rows and binding does nothing.
     */
    public List<? extends MoreItem> items;

    public ContentsAdapter(MoreViewModel viewModel) {
        super();
        this.viewModel = viewModel;
        detachActions = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates through DataBinding with attachToRoot false, because RecyclerView adds the row
        // itself.
        return new ContentsViewHolder((FilterTextBaseBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(viewGroup.getContext()), R.layout.contents_item, viewGroup, false, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        List<? extends MoreItem> list = this.items;
        if (list != null) {
            MoreItem moreItem = list.get(i);
            if (moreItem != null) {
                // Rows of another holder type, and null items, are skipped without error.
                ContentsViewHolder contentsViewHolder = (ContentsViewHolder) (holder instanceof ContentsViewHolder ? holder : null);
                if (contentsViewHolder != null) {
                    List<Function0<Unit>> actions = this.detachActions;
                    MoreViewModel moreViewModel = this.viewModel;
                    FilterTextBaseBinding binding = contentsViewHolder.binding;
                    // The holder acts as lifecycle owner, so data observed by the layout follows
                    // the state set in onViewAttachedToWindow and onViewDetachedFromWindow.
                    binding.setLifecycleOwner(contentsViewHolder);
                    binding.setViewModel(moreViewModel);
                    binding.setFilterType(moreItem);
                    // executePendingBindings() runs only after the owner, the view model and the item are all set.
                    binding.executePendingBindings();
                    // Each bind queues one more action. They all run together in onDetachedFromRecyclerView().
                    actions.add(new ContentsDetachAction(contentsViewHolder));
                }
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Attaching a row to the window calls markStarted; rows of other holder types are ignored.
        LifecycleViewHolder lifecycleViewHolder = (LifecycleViewHolder) (holder instanceof LifecycleViewHolder ? holder : null);
        if (lifecycleViewHolder != null) {
            lifecycleViewHolder.markStarted();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Leaving the window calls markCreated, the counterpart of markStarted above, so a row
        // that is off screen no longer counts as started.
        LifecycleViewHolder lifecycleViewHolder = (LifecycleViewHolder) (holder instanceof LifecycleViewHolder ? holder : null);
        if (lifecycleViewHolder != null) {
            lifecycleViewHolder.markCreated();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Runs every queued action once, in the order the binds added them; a holder bound several
        // times has several entries and is cleared that many times.
        Iterator<Function0<Unit>> it = this.detachActions.iterator();
        while (it.hasNext()) {
            it.next().invoke();
        }
        // Clearing afterwards means a later attach starts with an empty queue instead of running
        // old actions again.
        this.detachActions.clear();
    }

    public static final class ContentsViewHolder extends LifecycleViewHolder {

        public final FilterTextBaseBinding binding;

        public ContentsViewHolder(FilterTextBaseBinding filterTextBaseBinding) {
            super(filterTextBaseBinding);
            this.binding = filterTextBaseBinding;
        }
    }
}
