/*
 * Tests the profile edit screen, its edit dialog, the amounts input for a task and the sort
 * screen, each on a couple freshly registered in the app's local database. Each test drives the UI
 * through data bindings and taps, idles the looper, and then reads the saved state back from the
 * repository with `repo` and `data` to check what was written. The JobsSupport helpers find the
 * shown fragment, collect visible texts, force a RecyclerView layout and locate a clickable view.
 * Task order is compared through tasksByPriority, which sorts by each task's priority value so
 * that before-and-after lists line up.
 */
package dev.lordeza.maru.view;

import static dev.lordeza.maru.view.JobsSupport.clickable;
import static dev.lordeza.maru.view.JobsSupport.data;
import static dev.lordeza.maru.view.JobsSupport.layout;
import static dev.lordeza.maru.TestApp.repo;
import static dev.lordeza.maru.view.JobsSupport.shown;
import static dev.lordeza.maru.view.JobsSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.sort.viewmodel.SortAdapter;
import app.ui.binding.EditDialogFragmentBinding;
import app.ui.binding.EditPlanBindingImpl;
import app.ui.core.util.DateFormats;
import dev.lordeza.maru.MaruActivity;
import dev.lordeza.maru.R;
import dev.lordeza.maru.TestApp;
import dev.lordeza.maru.data.Task;
import dev.lordeza.maru.data.TaskDetail;
import dev.lordeza.maru.data.User;
import dev.lordeza.maru.view.edit.EditDialogFragment;
import dev.lordeza.maru.view.edit.EditFragment;
import dev.lordeza.maru.view.input.InputFragment;
import dev.lordeza.maru.view.register.RegisterFilterType;
import dev.lordeza.maru.view.sort.SortFragment;
import dev.lordeza.maru.view.tasks.TasksFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J13-J16: the profile opens the edit dialog, the dialog saves a name, a wedding date or a budget
 * that home then shows, a task's amounts are entered from the tasks list, and the sort screen reorders, deletes
 * and adds tasks (a new one is listed), all on a registered couple in the app's own database.
 */
@RunWith(RobolectricTestRunner.class)
public class EditJobsTest {

    /**
     * One day in milliseconds, as a long so that products such as 100 * DAY do not overflow int.
     */
    private static final long DAY = 86_400_000L;

    /**
     * Registers a couple with a budget of 30,000,000 and a wedding 100 days ahead, then starts the
     * app on it.
     */
    private static MaruActivity startRegistered() throws Exception {
        TestApp.register("Minji", 30_000_000L, System.currentTimeMillis() + 100 * DAY);
        return TestApp.start();
    }

    /**
     * The first stored user, which is the only one these tests register.
     */
    private static User user() throws Exception {
        List<User> users = data(repo((r, c) -> r.getUsers(c)));
        return users.get(0);
    }

    /**
     * Copies the repository's list into a new ArrayList so sorting does not touch the list it
     * returned, then orders the copy by ascending priority.
     */
    private static List<Task> tasksByPriority() throws Exception {
        List<Task> tasks = new ArrayList<>(JobsSupport.<List<Task>>data(repo((r, c) -> r.getTasks(c))));
        tasks.sort(Comparator.comparingLong(Task::getPriority));
        return tasks;
    }

    /** Opens the profile and the edit dialog for one of its rows. */
    private static EditDialogFragment openDialog(MaruActivity activity, Function<EditFragment, View> row) {
        TestApp.nav(activity).navigate(R.id.editFragment);
        TestApp.idle();
        EditFragment edit = shown(activity);
        TestApp.tap(row.apply(edit));
        TestApp.idle();
        return shown(activity);
    }

    @Test
    public void profileShowsTheCoupleAndOpensTheDialogForTheChosenValue() throws Exception {
        MaruActivity activity = startRegistered();
        TestApp.nav(activity).navigate(R.id.editFragment);
        TestApp.idle();

        EditFragment edit = shown(activity);
        // The budget is shown with digit grouping, as "30,000,000".
        String shownTexts = texts(edit.binding.getRoot());
        assertTrue(shownTexts, shownTexts.contains("Minji"));
        assertTrue(shownTexts, shownTexts.contains("30,000,000"));

        // The contentLayout row opens the dialog in budget mode, with REGISTER_BUDGET passed as
        // the "register_type" argument.
        TestApp.tap(edit.binding.contentLayout);
        TestApp.idle();
        assertEquals(R.id.editDialogFragment, TestApp.nav(activity).getCurrentDestination().getId());
        assertEquals(RegisterFilterType.REGISTER_BUDGET,
                TestApp.nav(activity).getCurrentBackStackEntry().getArguments().getSerializable("register_type"));
        EditDialogFragment dialog = shown(activity);
        assertEquals(activity.getString(R.string.edit_dialog_title_budget), dialog.binding.titleText.getText().toString());
    }

    @Test
    public void editDialogSavesTheNameThatHomeShows() throws Exception {
        MaruActivity activity = startRegistered();
        // The row reached through budgetLayout opens the dialog that edits the name, as the save
        // below shows.
        EditDialogFragment dialog = openDialog(activity, edit -> edit.binding.budgetLayout);

        dialog.binding.editText.setText("Jisoo");
        TestApp.idle();
        TestApp.tap(((EditDialogFragmentBinding) dialog.binding).saveButton);
        TestApp.idle();

        // The name is stored locally even though the follow-up step needs a signed-in account.
        assertEquals("Jisoo", user().getName());
        // signed out, the account cannot be marked as set up: the dialog says to try again later
        assertEquals(activity.getString(R.string.try_again_later), ShadowToast.getTextOfLatestToast());
        // Pops back to home and keeps it on the stack, so home rebuilds with the new name.
        TestApp.nav(activity).popBackStack(R.id.homeFragment, false);
        TestApp.idle();
        String home = texts(activity.findViewById(R.id.nav_host_fragment));
        assertTrue(home, home.contains("Jisoo"));
    }

    @Test
    public void editDialogSavesTheWeddingDateThatHomeCountsDownTo() throws Exception {
        MaruActivity activity = startRegistered();
        // The wrapperLayout row, on the EditPlanBindingImpl binding, opens the wedding date
        // dialog.
        EditDialogFragment dialog = openDialog(activity, edit -> ((EditPlanBindingImpl) edit.binding).wrapperLayout);
        long wedding = user().getWedding();
        // Text that is not a date leaves the stored wedding unchanged and keeps the dialog open,
        // so the same dialog can be reused below.
        dialog.binding.editText.setText("next spring");
        TestApp.idle();
        TestApp.tap(((EditDialogFragmentBinding) dialog.binding).saveButton);
        TestApp.idle();
        assertEquals(wedding, user().getWedding());
        assertEquals(R.id.editDialogFragment, TestApp.nav(activity).getCurrentDestination().getId());

        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, 50);
        // A date 50 days ahead, written in the app's own date format, is accepted.
        dialog.binding.editText.setText(DateFormats.dateFormat.format(date.getTime()));
        TestApp.idle();
        TestApp.tap(((EditDialogFragmentBinding) dialog.binding).saveButton);
        TestApp.idle();

        TestApp.nav(activity).popBackStack(R.id.homeFragment, false);
        TestApp.idle();
        String home = texts(activity.findViewById(R.id.nav_host_fragment));
        // Home then counts down from the new date, showing 50 days remaining.
        assertTrue(home, home.contains("50일 남음"));
    }

    @Test
    public void emptyNameKeepsSaveOffAndBudgetIsCappedAtItsLimit() throws Exception {
        MaruActivity activity = startRegistered();
        EditDialogFragment dialog = openDialog(activity, edit -> edit.binding.budgetLayout);
        dialog.binding.editText.setText("");
        TestApp.idle();
        // An empty name disables save, so nothing can be stored.
        assertFalse(((EditDialogFragmentBinding) dialog.binding).saveButton.isEnabled());
        assertEquals("Minji", user().getName());

        // Pops the name dialog to get back to the profile, then opens the budget dialog.
        TestApp.nav(activity).popBackStack();
        TestApp.idle();
        EditFragment edit = shown(activity);
        TestApp.tap(edit.binding.contentLayout);
        TestApp.idle();
        EditDialogFragment budget = shown(activity);
        budget.binding.editText.setText("2000000000");
        TestApp.idle();
        // Typing 2,000,000,000 is clamped as it is entered to the 1,000,000,000 limit and shown
        // with grouping, and that capped value is what gets saved.
        assertEquals("1,000,000,000", budget.binding.editText.getText().toString());
        TestApp.tap(((EditDialogFragmentBinding) budget.binding).saveButton);
        TestApp.idle();
        assertEquals(1_000_000_000L, user().getBudget());
    }

    /** Opens the tasks list and selects the first task, which has no amounts yet. */
    private static InputFragment openInput(MaruActivity activity) {
        TestApp.nav(activity).navigate(R.id.tasksFragment);
        TestApp.idle();
        TasksFragment tasks = shown(activity);
        // Forces a layout so the list has view holders to find by position.
        layout(tasks.binding.recyclerView);
        // row 0 is the ad row of a user who is not premium
        TestApp.tap(clickable(tasks.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView));
        TestApp.idle();
        assertEquals(R.id.inputFragment, TestApp.nav(activity).getCurrentDestination().getId());
        return shown(activity);
    }

    @Test
    public void amountsEnteredForATaskAreSavedAsItsSpending() throws Exception {
        MaruActivity activity = startRegistered();
        Task first = tasksByPriority().get(0);
        InputFragment input = openInput(activity);
        assertTrue(texts(input.binding.getRoot()).contains(first.getName()));

        TestApp.tap(input.binding.extraText);      // 1,000,000 a step
        TestApp.tap(input.binding.arrowIcon);      // husband +
        TestApp.tap(input.binding.badgeIcon);      // wife +
        TestApp.tap(input.binding.badgeIcon);
        TestApp.tap(input.binding.valueText);      // submit
        TestApp.idle();

        // One tap at the 1,000,000 step on one button gives 1,000,000, and two taps on the other
        // give 2,000,000. These are stored as the task's inflow and outflow, and the screen
        // returns to the tasks list.
        TaskDetail detail = data(repo((r, c) -> r.getTaskDetail(first.getId(), c)));
        assertEquals(1_000_000L, detail.getAccount().getInflow());
        assertEquals(2_000_000L, detail.getAccount().getOutflow());
        assertEquals(R.id.tasksFragment, TestApp.nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void emptyAmountIsRefusedWithAMessage() throws Exception {
        MaruActivity activity = startRegistered();
        Task first = tasksByPriority().get(0);
        InputFragment input = openInput(activity);

        // Submitting with both amounts still zero is refused.
        TestApp.tap(input.binding.valueText);
        TestApp.idle();

        assertEquals(R.id.inputFragment, TestApp.nav(activity).getCurrentDestination().getId());
        String shownTexts = texts(activity.getWindow().getDecorView());
        assertTrue(shownTexts, shownTexts.contains(activity.getString(R.string.status_should_input_either)));
        TaskDetail detail = data(repo((r, c) -> r.getTaskDetail(first.getId(), c)));
        // Nothing was saved, so the task still has no account.
        assertNull(detail.getAccount());
    }

    @Test
    public void sortReordersDeletesAfterConfirmingAndAdds() throws Exception {
        MaruActivity activity = startRegistered();
        List<Task> before = tasksByPriority();
        TestApp.nav(activity).navigate(R.id.sortFragment);
        TestApp.idle();
        SortFragment sort = shown(activity);
        RecyclerView list = sort.binding.recyclerView;
        // Laid out so position 2 has a view holder to tap.
        layout(list);
        assertEquals(before.size(), list.getAdapter().getItemCount());

        // select the third task and delete it after the confirmation
        TestApp.tap(list.findViewHolderForAdapterPosition(2).itemView);
        TestApp.idle();
        // imageThree is the delete action, which asks first through the fragment's alertDialog.
        TestApp.tap(sort.binding.imageThree);
        TestApp.idle();
        AlertDialog confirm = sort.alertDialog;
        assertTrue(confirm.isShowing());
        TestApp.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        TestApp.idle();
        List<Task> afterDelete = tasksByPriority();
        assertEquals(before.size() - 1, afterDelete.size());
        // The task that was third by priority before the delete is gone.
        assertFalse(afterDelete.stream().anyMatch(task -> task.getId().equals(before.get(2).getId())));

        // the drag moves the first task down by one; save stores the new order and closes
        layout(list);
        ((SortAdapter) list.getAdapter()).onItemMove(0, 1);
        TestApp.tap(sort.binding.imageTwo);
        TestApp.idle();
        List<Task> saved = tasksByPriority();
        // After the delete, the first two tasks are still the original first two, so the swap
        // shows up as reversed ids.
        assertEquals(before.get(1).getId(), saved.get(0).getId());
        assertEquals(before.get(0).getId(), saved.get(1).getId());
        assertTrue(TestApp.nav(activity).getCurrentDestination().getId() != R.id.sortFragment);
    }

    @Test
    public void sortAddOpensTheTaskDialogThatSavesANewTask() throws Exception {
        MaruActivity activity = startRegistered();
        int count = tasksByPriority().size();
        TestApp.nav(activity).navigate(R.id.sortFragment);
        TestApp.idle();
        SortFragment sort = shown(activity);

        // imageOne opens the edit dialog for a new task.
        TestApp.tap(sort.binding.imageOne);
        TestApp.idle();
        EditDialogFragment dialog = shown(activity);
        dialog.binding.editText.setText("Honeymoon");
        TestApp.idle();
        TestApp.tap(((EditDialogFragmentBinding) dialog.binding).saveButton);
        TestApp.idle();

        List<Task> tasks = tasksByPriority();
        assertEquals(count + 1, tasks.size());
        assertTrue(tasks.stream().anyMatch(task -> task.getName().equals("Honeymoon")));
        // The new task is also shown in the tasks list, whose expected count is the new total.
        TaskJobsTest.assertListed(activity, "Honeymoon", count + 1);
    }
}
