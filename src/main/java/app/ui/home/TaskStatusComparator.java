/*
 * Sorts TaskDetail items with open tasks before completed ones, since Boolean.compare puts false
 * first, and then by ascending priority. A detail with no task counts as open with priority 0.
 */
package app.ui.home;

import java.util.Comparator;

import dev.lordeza.maru.data.Task;
import dev.lordeza.maru.data.TaskDetail;

/** Orders the unpaid tasks of the home summary card: open tasks first, then by priority. */
public final class TaskStatusComparator<T> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        Task first = ((TaskDetail) a).getTask();
        Task second = ((TaskDetail) b).getTask();
        int byStatus = Boolean.compare(first != null && first.isCompleted(), second != null && second.isCompleted());
        if (byStatus != 0) {
            return byStatus;
        }
        // Example: two open tasks with priorities 3 and 1 compare positive, so priority 1 comes
        // first.
        return Long.compare(first != null ? first.getPriority() : 0L, second != null ? second.getPriority() : 0L);
    }
}
