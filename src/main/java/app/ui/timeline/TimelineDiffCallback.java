package app.ui.timeline;

import d.x.b.q_2;

import k.r.b.Intrinsics;

/**
 * b matches items by days alone, while a requires both days and tasks to be equal. Days must stay
 * unique across the list, or b treats two sections as one.
 */
public final class TimelineDiffCallback extends q_2.d_2 {

    @Override // d.x.b.q_2.d_2
    public boolean a(Object obj, Object obj2) {
        TimelineItem timelineItem = (TimelineItem) obj;
        TimelineItem timelineItem2 = (TimelineItem) obj2;
        Intrinsics.f(timelineItem, "oldItem");
        Intrinsics.f(timelineItem2, "newItem");
        return Intrinsics.a(timelineItem, timelineItem2);
    }

    @Override // d.x.b.q_2.d_2
    public boolean b(Object obj, Object obj2) {
        TimelineItem timelineItem = (TimelineItem) obj;
        TimelineItem timelineItem2 = (TimelineItem) obj2;
        Intrinsics.f(timelineItem, "oldItem");
        Intrinsics.f(timelineItem2, "newItem");
        return timelineItem.days == timelineItem2.days;
    }

}
