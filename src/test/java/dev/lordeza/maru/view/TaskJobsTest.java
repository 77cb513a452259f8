/*
 * Robolectric tests that drive the tasks, status, sort, home and timeline screens of MaruActivity
 * against the real repository. Each test registers a couple through TestApp, starts the activity
 * and navigates, and after every navigation or tap it calls TestApp.idle() before reading
 * RecyclerView adapters or bound text. registerWithStates gives one task amounts and marks another
 * as completed, so the tasks list shows rows of several types. openTasks and types open that list
 * and read its row types for the tests, and assertListed follows a new task through the tasks
 * list, the sort screen and home's task card.
 */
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

import app.home.HomeAdapter;
import app.ui.tasks.TaskAdapter;
import app.ui.binding.EditDialogFragmentBinding;
import app.ui.binding.HomeBaseBinding;
import app.ui.binding.SummaryTasksBaseBinding;
import dev.lordeza.maru.MaruActivity;
import dev.lordeza.maru.R;
import dev.lordeza.maru.TestApp;
import dev.lordeza.maru.data.Account;
import dev.lordeza.maru.data.Task;
import dev.lordeza.maru.view.edit.EditDialogFragment;
import dev.lordeza.maru.view.home.HomeFragment;
import dev.lordeza.maru.view.sort.SortFragment;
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
 * J11, J12, J17: the tasks list with its filters, toggle and add button (a new task is listed), the
 * status screen's counts, and the wedding timeline, from a registered couple's tasks in the app's
 * own database.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {

    /**
     * Milliseconds in a day (24 × 60 × 60 × 1000). Because it is a long, 100 * DAY is computed in
     * long arithmetic and gives 8,640,000,000, which would not fit in an int.
     */
    private static final long DAY = 86_400_000L;

    /** Registers a couple and gives the first two tasks spent amounts, the second a completed state. */
    private static List<Task> registerWithStates() throws Exception {
        // The tasks read next are whatever this registration left in the repository. At least
        // three are needed, since get(0) and get(1) are used here and the list test reads the row
        // type at position 3.
        TestApp.register("Minji", 30_000_000L, System.currentTimeMillis() + 100 * DAY);
        // Copied into an ArrayList so it can be sorted in place, whatever list type the repository
        // returns.
        List<Task> tasks = new ArrayList<>(JobsSupport.<List<Task>>data(repo((r, c) -> r.getTasks(c))));
        // Sorted by priority so that indexes 0 and 1 match the first two task rows the list test
        // expects, after the ad row.
        tasks.sort(Comparator.comparingLong(Task::getPriority));
        Task first = tasks.get(0);
        // The list test expects this task, which has amounts, to show as a TYPE_ACTIVE row. The
        // second task gets an account on the next line before it is marked completed.
        repo((r, c) -> r.saveAccount(new Account(500_000L, 300_000L, 0L, System.currentTimeMillis(), first.getId()), c));
        repo((r, c) -> r.saveAccount(new Account(0L, 200_000L, 0L, System.currentTimeMillis(), tasks.get(1).getId()), c));
        // This upload makes the second task the one completed task that the list and status tests
        // count before any tap.
        repo((r, c) -> r.uploadTasks(List.of(Task.copy(tasks.get(1), null, 0, true, null, null, null, 59)), c));
        return tasks;
    }

    /**
     * Navigates to the tasks list and idles so the navigation completes. It then lays out the
     * RecyclerView, so callers can look up view holders by adapter position right away.
     */
    private static TasksFragment openTasks(MaruActivity activity) {
        TestApp.nav(activity).navigate(R.id.tasksFragment);
        TestApp.idle();
        TasksFragment fragment = shown(activity);
        layout(fragment.binding.recyclerView);
        return fragment;
    }

    /**
     * Reads the view type at every adapter position, not only the rows on screen, so the shape of
     * the whole list can be compared. The cast throws ClassCastException if the list holds another
     * adapter.
     */
    private static List<Integer> types(RecyclerView list) {
        TaskAdapter adapter = (TaskAdapter) list.getAdapter();
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types.add(adapter.getItemViewType(i));
        }
        return types;
    }

    /**
     * Position 1 is the first task, because position 0 is the ad row. Tapping it leaves two
     * completed tasks, and the filter checks below depend on that.
     */
    @Test
    public void tasksListTogglesFiltersAndAdds() throws Exception {
        List<Task> tasks = registerWithStates();
        MaruActivity activity = TestApp.start();
        TasksFragment fragment = openTasks(activity);
        RecyclerView list = fragment.binding.recyclerView;

        // the ad row (not premium), then the tasks by priority in their states
        List<Integer> types = types(list);
        // One row for each task, plus the ad row at the top.
        assertEquals(tasks.size() + 1, types.size());
        assertEquals(TaskAdapter.TYPE_AD, (int) types.get(0));
        assertEquals(TaskAdapter.TYPE_ACTIVE, (int) types.get(1));
        assertEquals(TaskAdapter.TYPE_COMPLETED, (int) types.get(2));
        assertEquals(TaskAdapter.TYPE_PREPARE, (int) types.get(3));

        // a click on the row with amounts completes its task, in the database too
        TestApp.tap(clickable(list.findViewHolderForAdapterPosition(1).itemView));
        TestApp.idle();
        // Read back from the repository, so the check covers the stored state and not only the row
        // that is shown.
        List<Task> after = JobsSupport.data(repo((r, c) -> r.getTasks(c)));
        for (Task task : after) {
            if (task.getId().equals(tasks.get(0).getId())) {
                assertTrue(task.isCompleted());
            }
        }

        // the completed filter keeps the two completed tasks, the active one the rest
        TestApp.tap(fragment.binding.iconView);
        TestApp.idle();
        layout(list);
        assertEquals(List.of(TaskAdapter.TYPE_AD, TaskAdapter.TYPE_COMPLETED, TaskAdapter.TYPE_COMPLETED), types(list));
        TestApp.tap(fragment.binding.minuteRotateView);
        TestApp.idle();
        // With n tasks this is n minus the two completed ones, plus the ad row. For example, 10
        // tasks give 9 items.
        assertEquals(tasks.size() - 2 + 1, list.getAdapter().getItemCount());

        // the add button opens the edit dialog, whose new task is listed
        TestApp.tap(fragment.binding.hourRotateView);
        TestApp.idle();
        // The tap has to land on the edit dialog destination before shown() fetches its fragment.
        assertEquals(R.id.editDialogFragment, TestApp.nav(activity).getCurrentDestination().getId());
        EditDialogFragment dialog = shown(activity);
        dialog.binding.editText.setText("Book the photographer");
        // Idled so that work posted by the text change runs before save is tapped.
        TestApp.idle();
        // binding is cast to EditDialogFragmentBinding to reach saveButton.
        TestApp.tap(((EditDialogFragmentBinding) dialog.binding).saveButton);
        TestApp.idle();
        // One task more than registration created.
        assertListed(activity, "Book the photographer", tasks.size() + 1);
    }

    /** The task shows in the tasks list and in sort's, and home's task card counts it. */
    static void assertListed(MaruActivity activity, String name, int count) {
        String listed = texts(openTasks(activity).binding.recyclerView);
        // The list's text is used as the failure message, so a failure shows what was listed when
        // the name is missing.
        assertTrue(listed, listed.contains(name));
        TestApp.nav(activity).navigate(R.id.sortFragment);
        TestApp.idle();
        RecyclerView sort = JobsSupport.<SortFragment>shown(activity).binding.recyclerView;
        layout(sort);
        assertTrue(texts(sort).contains(name));
        // Pops back to homeFragment and keeps it (the inclusive flag is false), so the existing
        // home screen is the one shown.
        TestApp.nav(activity).popBackStack(R.id.homeFragment, false);
        TestApp.idle();
        // The cast throws ClassCastException if the pop did not end on a HomeFragment.
        RecyclerView home = ((HomeFragment) activity.getCurrentFragment()).getBinding().recyclerView;
        layout(home);
        // the task card follows the welcome, D-day and account cards
        SummaryTasksBaseBinding card = (SummaryTasksBaseBinding) ((HomeAdapter.CardHolder) home.findViewHolderForAdapterPosition(3)).getBinding();
        assertEquals(String.valueOf(count), card.textFourth.getText().toString());
    }

    /**
     * Relies on a freshly registered couple having no completed task. The completed filter
     * (iconView) should then leave only the ad row and a TYPE_EMPTY row carrying
     * tasks_empty_completed.
     */
    @Test
    public void filterWithNoTaskLeftShowsItsEmptyRow() throws Exception {
        TestApp.register("Minji", 30_000_000L, System.currentTimeMillis() + 100 * DAY);
        MaruActivity activity = TestApp.start();
        TasksFragment fragment = openTasks(activity);

        TestApp.tap(fragment.binding.iconView);
        TestApp.idle();
        layout(fragment.binding.recyclerView);

        assertEquals(List.of(TaskAdapter.TYPE_AD, TaskAdapter.TYPE_EMPTY), types(fragment.binding.recyclerView));
        assertTrue(texts(fragment.binding.recyclerView).contains(activity.getString(R.string.tasks_empty_completed)));
    }

    /**
     * Nothing in the list is tapped here, so only the task completed in registerWithStates counts
     * as completed. With n tasks, the three texts should read n, 1 and n − 1.
     */
    @Test
    public void statusScreenCountsTasksByState() throws Exception {
        List<Task> tasks = registerWithStates();
        MaruActivity activity = TestApp.start();
        TasksFragment tasksFragment = openTasks(activity);

        // the list's header opens the status screen
        TestApp.tap(tasksFragment.binding.getRoot());
        TestApp.idle();

        assertEquals(R.id.statusFragment, TestApp.nav(activity).getCurrentDestination().getId());
        StatusFragment fragment = shown(activity);
        HomeBaseBinding binding = fragment.binding;
        assertEquals(String.valueOf(tasks.size()), binding.statusText.getText().toString());
        assertEquals("1", binding.actionText.getText().toString());
        assertEquals(String.valueOf(tasks.size() - 1), binding.balanceText.getText().toString());
    }

    /**
     * Only registration comes before this, with the wedding 100 days away. The list must hold ten
     * rows, and the first must mention 180 and the names of the greeting and hall research items.
     */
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
        // texts gathers the first row's text, which also serves as the failure message in the
        // checks below.
        String first = texts(list.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(first, first.contains("180"));
        assertTrue(first, first.contains(activity.getString(R.string.timeline_item_greeting_name)));
        assertTrue(first, first.contains(activity.getString(R.string.timeline_item_hall_research_name)));
    }
}
