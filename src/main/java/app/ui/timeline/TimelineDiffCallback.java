package app.ui.timeline;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * areItemsTheSame matches items by days alone, while areContentsTheSame requires both days and
 * tasks to be equal. Days must stay unique across the list, or two sections count as one.
 */
public final class TimelineDiffCallback extends DiffUtil.ItemCallback<Object> {

    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        TimelineItem timelineItem = (TimelineItem) obj;
        TimelineItem timelineItem2 = (TimelineItem) obj2;
        Intrinsics.checkNotNullParameter(timelineItem, "oldItem");
        Intrinsics.checkNotNullParameter(timelineItem2, "newItem");
        return Intrinsics.areEqual(timelineItem, timelineItem2);
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        TimelineItem timelineItem = (TimelineItem) obj;
        TimelineItem timelineItem2 = (TimelineItem) obj2;
        Intrinsics.checkNotNullParameter(timelineItem, "oldItem");
        Intrinsics.checkNotNullParameter(timelineItem2, "newItem");
        return timelineItem.days == timelineItem2.days;
    }

}
