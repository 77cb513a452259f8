/*
 * Value object that pairs two string resource ids, a task name and its content, and compares and
 * hashes by both.
 */
package app.ui.timeline;

public final class TimelineTask {
    public final int contentRes;
    public final int nameRes;

    public TimelineTask(int nameRes, int contentRes) {
        this.nameRes = nameRes;
        this.contentRes = contentRes;
    }

    @Override
    public String toString() {
        return "TimelineTask(nameRes=" + this.nameRes + ", contentRes=" + this.contentRes + ')';
    }

    @Override
    public int hashCode() {
        // Example: nameRes 2 and contentRes 5 give 67; large resource ids overflow and wrap.
        return this.contentRes + (this.nameRes * 31);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimelineTask)) {
            return false;
        }
        TimelineTask timelineTask = (TimelineTask) obj;
        if (this.nameRes != timelineTask.nameRes) {
            return false;
        }
        return this.contentRes == timelineTask.contentRes;
    }

}
