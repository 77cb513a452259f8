/*
 * Turns the fixed list of TimelineItem sections into data-bound cards. Each holder is created from
 * the timeline_item layout. On bind, the card gets the view model and the section, its bindings
 * run at once, and a TimelineReleaseAction for that holder is queued on the base class's
 * pendingDismissals list so its child views can be released later. Item identity and change checks
 * come from TimelineDiffCallback.
 */
package app.ui.timeline;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.SelectableListAdapter;
import app.ui.binding.AbstractCardBinding;

import dev.lordeza.maru.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TimelineAdapter extends SelectableListAdapter {
    public final TimelineViewModel viewModel;

    public TimelineAdapter(TimelineViewModel timelineViewModel) {
        super(new TimelineDiffCallback());
        Intrinsics.checkNotNullParameter(timelineViewModel, "viewModel");
        this.viewModel = timelineViewModel;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // attachToParent is false because RecyclerView adds the item view itself; a view that
        // already has a parent would be rejected when the holder is attached.
        AbstractCardBinding cardBinding = (AbstractCardBinding) ViewDataBinding.inflateInternal(from, R.layout.timeline_item, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(cardBinding, "inflate(inflater, parent, false)");
        return new TimelineItemHolder(cardBinding);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TimelineItemHolder timelineItemHolder = (TimelineItemHolder) viewHolder;
        Intrinsics.checkNotNullParameter(timelineItemHolder, "holder");
        TimelineItem timelineItem = (TimelineItem) getCurrentList().get(position);
        TimelineAdapter timelineAdapter = this;
        List<Function0<Unit>> list = timelineAdapter.pendingDismissals;
        TimelineViewModel timelineViewModel = timelineAdapter.viewModel;
        Intrinsics.checkNotNullExpressionValue(timelineItem, "item");
        Intrinsics.checkNotNullParameter(timelineViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(timelineItem, "item");
        AbstractCardBinding abstractCardBinding = timelineItemHolder.binding;
        // setItem takes the view model, not the TimelineItem. The TimelineItem goes to setSection.
        // All three are set before executePendingBindings() is called.
        abstractCardBinding.setLifecycleOwner(timelineItemHolder);
        abstractCardBinding.setItem(timelineViewModel);
        abstractCardBinding.setSection(timelineItem);
        abstractCardBinding.executePendingBindings();
        // A new action is queued on every bind, so a holder bound several times appears in the
        // list once per bind; each run empties the same container again.
        list.add(new TimelineReleaseAction(timelineItemHolder));
    }

}
