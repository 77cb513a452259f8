/*
 * Checks that deleting from the sort screen removes only the tasks in its restored selection.
 * Three tasks are saved through the repository, and the view model is built with saved state that
 * already holds one of them as deletable. Running the delete coroutine to completion and then
 * reading all tasks back shows the other two survive and the selection is emptied.
 */
package app.sort.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.SavedStateHandle;
import androidx.room.Room;

import app.core.main.rx.prefs.PrefsHolder;
import app.data.repository.RepositoryImpl;
import com.google.gson.Gson;
import dev.lordeza.maru.data.Result;
import dev.lordeza.maru.data.Task;
import dev.lordeza.maru.data.source.local.LocalDataSource;
import dev.lordeza.maru.data.source.local.MaruDatabase;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SortSelectionTest {

    @Test
    public void deleteRemovesOnlyTheSelectedTasksAndClearsTheSelection() throws Exception {
        // as MaruApplication sets it up
        PrefsHolder.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("maru", 0);
        // Queries may run on the test thread, which lets runBlocking calls finish without a
        // separate main-thread setup.
        MaruDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MaruDatabase.class)
                .allowMainThreadQueries().build();
        LocalDataSource local = new LocalDataSource(db, Dispatchers.getIO());
        RepositoryImpl repository = new RepositoryImpl(local, local, local, Dispatchers.getIO());
        Task dress = new Task("dress", 0L, false, "ic_task", "", "1");
        Task hall = new Task("hall", 1L, false, "ic_task", "", "2");
        Task ring = new Task("ring", 2L, false, "ic_task", "", "3");
        // The Java lambda stands in for a suspend block: it passes runBlocking's continuation to
        // saveTasks, and runBlocking waits until the save completes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.saveTasks(Arrays.asList(dress, hall, ring), continuation));

        // The saved-state entry is the JSON of a one-element set holding hall, under the key the
        // view model restores its deletable selection from.
        SavedStateHandle state = new SavedStateHandle(Collections.singletonMap(
                "EDIT_DELETABLE_SET_SAVED_STATE_KEY", new Gson().toJson(Collections.singleton(hall))));
        SortViewModel viewModel = new SortViewModel(repository, state);
        // Both LiveData are observed, so they stay active and compute values the test can read
        // after the delete.
        viewModel.selectedTasks.observeForever(value -> { });
        viewModel.isSelectionEmpty.observeForever(value -> { });

        // Blocks until the delete coroutine completes, so the read that follows sees the database
        // after deletion.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new DeleteTasksCoroutine(viewModel, null));

        Result<List<Task>> tasks = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.getTasks(continuation));
        List<String> names = new ArrayList<>();
        // The cast assumes the read succeeded and would throw ClassCastException on any other
        // Result.
        for (Task task : ((Result.Success<List<Task>>) tasks).getData()) {
            names.add(task.getName());
        }
        // Names are sorted so the check does not depend on the order in which the repository
        // returns tasks.
        Collections.sort(names);
        assertEquals(Arrays.asList("dress", "ring"), names);
        assertTrue(viewModel.isSelectionEmpty.getValue());
    }
}
