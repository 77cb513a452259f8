package app.ui.timeline;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.SelectableListAdapter;
import app.ui.binding.AbstractCardBinding;

import dev.lordeza.maru.R;

import java.util.List;

import k.Unit;
import k.r.a.Function0;
import k.r.b.Intrinsics;

/**
 * Shows the fixed timeline sections. Each bind queues one release action.
 */
public final class TimelineAdapter extends SelectableListAdapter {
    public final TimelineViewModel viewModel;

    public TimelineAdapter(TimelineViewModel timelineViewModel) {
        super(new TimelineDiffCallback());
        Intrinsics.f(timelineViewModel, "viewModel");
        this.viewModel = timelineViewModel;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.f(viewGroup, "parent");
        Intrinsics.f(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        AbstractCardBinding cardBinding = (AbstractCardBinding) ViewDataBinding.inflateInternal(from, R.layout.timeline_item, viewGroup, false, null);
        Intrinsics.e(cardBinding, "inflate(inflater, parent, false)");
        return new TimelineItemHolder(cardBinding);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TimelineItemHolder timelineItemHolder = (TimelineItemHolder) viewHolder;
        Intrinsics.f(timelineItemHolder, "holder");
        TimelineItem timelineItem = b_3.g.get(position);
        TimelineAdapter timelineAdapter = this;
        List<Function0<Unit>> list = timelineAdapter.pendingDismissals;
        TimelineViewModel timelineViewModel = timelineAdapter.viewModel;
        Intrinsics.e(timelineItem, "item");
        Intrinsics.f(timelineViewModel, "viewModel");
        Intrinsics.f(timelineItem, "item");
        AbstractCardBinding abstractCardBinding = timelineItemHolder.binding;
        // setItem takes the view model, not the TimelineItem. The TimelineItem goes to setSection.
        // All three are set before f() is called.
        abstractCardBinding.setHolder(timelineItemHolder);
        abstractCardBinding.setItem(timelineViewModel);
        abstractCardBinding.setSection(timelineItem);
        abstractCardBinding.f();
        // One action is added per bind, including rebinds of the same holder. So the list grows by
        // one on every bind.
        list.add(new TimelineReleaseAction(timelineItemHolder));
    }

}
