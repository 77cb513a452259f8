/*
 * Value object for one timeline section: a day count and its ordered task list. Equality, hash and
 * text form are all computed from both fields, so two sections with equal days and equal task
 * lists compare equal.
 */
package app.ui.timeline;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TimelineItem {
    public final int days;
    public final List<TimelineTask> tasks;

    public TimelineItem(int days, List<TimelineTask> tasks) {
        Intrinsics.checkNotNullParameter(tasks, "tasks");
        this.days = days;
        this.tasks = tasks;
    }

    @Override
    public String toString() {
        return "TimelineItem(days=" + this.days + ", tasks=" + this.tasks + ')';
    }

    @Override
    public int hashCode() {
        // Example: days 3 with a task-list hash h gives h + 93.
        return this.tasks.hashCode() + (this.days * 31);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimelineItem)) {
            return false;
        }
        TimelineItem timelineItem = (TimelineItem) obj;
        if (this.days != timelineItem.days) {
            return false;
        }
        return Intrinsics.areEqual(this.tasks, timelineItem.tasks);
    }


}
