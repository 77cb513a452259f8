package dev.lordeza.maru.view;

import static dev.lordeza.maru.view.JobsSupport.clickable;
import static dev.lordeza.maru.view.JobsSupport.data;
import static dev.lordeza.maru.view.JobsSupport.layout;
import static dev.lordeza.maru.TestApp.repo;
import static dev.lordeza.maru.view.JobsSupport.shown;
import static dev.lordeza.maru.view.JobsSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ads2.TaskAdapter;
import app.ui.binding.HomeBaseBinding;
import dev.lordeza.maru.MaruActivity;
import dev.lordeza.maru.R;
import dev.lordeza.maru.TestApp;
import dev.lordeza.maru.data.Account;
import dev.lordeza.maru.data.Task;
import dev.lordeza.maru.view.status.StatusFragment;
import dev.lordeza.maru.view.tasks.TasksFragment;
import dev.lordeza.maru.view.timeline.TimelineFragment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J11, J12, J17: the tasks list with its filters, toggle and add button, the status screen's
 * counts, and the wedding timeline, from a registered couple's tasks in the app's own database.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {

    private static final long DAY = 86_400_000L;

    /** Registers a couple and gives the first two tasks spent amounts, the second a completed state. */
    private static List<Task> registerWithStates() throws Exception {
        TestApp.register("Minji", 30_000_000L, System.currentTimeMillis() + 100 * DAY);
        List<Task> tasks = new ArrayList<>(JobsSupport.<List<Task>>data(repo((r, c) -> r.getTasks(c))));
        tasks.sort(Comparator.comparingLong(Task::getPriority));
        Task first = tasks.get(0);
        repo((r, c) -> r.saveAccount(new Account(500_000L, 300_000L, 0L, System.currentTimeMillis(), first.getId()), c));
        repo((r, c) -> r.saveAccount(new Account(0L, 200_000L, 0L, System.currentTimeMillis(), tasks.get(1).getId()), c));
        repo((r, c) -> r.uploadTasks(List.of(Task.copy(tasks.get(1), null, 0, true, null, null, null, 59)), c));
        return tasks;
    }

    private static TasksFragment openTasks(MaruActivity activity) {
        TestApp.nav(activity).navigate(R.id.tasksFragment);
        TestApp.idle();
        TasksFragment fragment = shown(activity);
        layout(fragment.binding.recyclerView);
        return fragment;
    }

    private static List<Integer> types(RecyclerView list) {
        TaskAdapter adapter = (TaskAdapter) list.getAdapter();
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types.add(adapter.getItemViewType(i));
        }
        return types;
    }

    @Test
    public void tasksListTogglesFiltersAndAdds() throws Exception {
        List<Task> tasks = registerWithStates();
        MaruActivity activity = TestApp.start();
        TasksFragment fragment = openTasks(activity);
        RecyclerView list = fragment.binding.recyclerView;

        // the ad row (not premium), then the tasks by priority in their states
        List<Integer> types = types(list);
        assertEquals(tasks.size() + 1, types.size());
        assertEquals(TaskAdapter.TYPE_AD, (int) types.get(0));
        assertEquals(TaskAdapter.TYPE_ACTIVE, (int) types.get(1));
        assertEquals(TaskAdapter.TYPE_COMPLETED, (int) types.get(2));
        assertEquals(TaskAdapter.TYPE_PREPARE, (int) types.get(3));

        // a click on the row with amounts completes its task, in the database too
        clickable(list.findViewHolderForAdapterPosition(1).itemView).performClick();
        TestApp.idle();
        List<Task> after = JobsSupport.data(repo((r, c) -> r.getTasks(c)));
        for (Task task : after) {
            if (task.getId().equals(tasks.get(0).getId())) {
                assertTrue(task.isCompleted());
            }
        }

        // the completed filter keeps the two completed tasks, the active one the rest
        fragment.binding.iconView.performClick();
        TestApp.idle();
        layout(list);
        assertEquals(List.of(TaskAdapter.TYPE_AD, TaskAdapter.TYPE_COMPLETED, TaskAdapter.TYPE_COMPLETED), types(list));
        fragment.binding.minuteRotateView.performClick();
        TestApp.idle();
        assertEquals(tasks.size() - 2 + 1, list.getAdapter().getItemCount());

        // the add button opens the edit dialog for a new task
        fragment.binding.hourRotateView.performClick();
        TestApp.idle();
        assertEquals(R.id.editDialogFragment, TestApp.nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void filterWithNoTaskLeftShowsItsEmptyRow() throws Exception {
        TestApp.register("Minji", 30_000_000L, System.currentTimeMillis() + 100 * DAY);
        MaruActivity activity = TestApp.start();
        TasksFragment fragment = openTasks(activity);

        fragment.binding.iconView.performClick();
        TestApp.idle();
        layout(fragment.binding.recyclerView);

        assertEquals(List.of(TaskAdapter.TYPE_AD, TaskAdapter.TYPE_EMPTY), types(fragment.binding.recyclerView));
        assertTrue(texts(fragment.binding.recyclerView).contains(activity.getString(R.string.tasks_empty_completed)));
    }

    @Test
    public void statusScreenCountsTasksByState() throws Exception {
        List<Task> tasks = registerWithStates();
        MaruActivity activity = TestApp.start();
        TasksFragment tasksFragment = openTasks(activity);

        // the list's header opens the status screen
        tasksFragment.binding.getRoot().performClick();
        TestApp.idle();

        assertEquals(R.id.statusFragment, TestApp.nav(activity).getCurrentDestination().getId());
        StatusFragment fragment = shown(activity);
        HomeBaseBinding binding = fragment.binding;
        assertEquals(String.valueOf(tasks.size()), binding.statusText.getText().toString());
        assertEquals("1", binding.actionText.getText().toString());
        assertEquals(String.valueOf(tasks.size() - 1), binding.balanceText.getText().toString());
    }

    @Test
    public void timelineListsSectionsByDaysBeforeTheWedding() throws Exception {
        TestApp.register("Minji", 30_000_000L, System.currentTimeMillis() + 100 * DAY);
        MaruActivity activity = TestApp.start();
        TestApp.nav(activity).navigate(R.id.timelineFragment);
        TestApp.idle();

        TimelineFragment fragment = shown(activity);
        RecyclerView list = fragment.binding.list;
        layout(list);
        assertEquals(10, list.getAdapter().getItemCount());
        String first = texts(list.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(first, first.contains("180"));
        assertTrue(first, first.contains(activity.getString(R.string.timeline_item_greeting_name)));
        assertTrue(first, first.contains(activity.getString(R.string.timeline_item_hall_research_name)));
    }
}
