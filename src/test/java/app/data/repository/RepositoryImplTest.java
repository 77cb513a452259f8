/*
 * Runs RepositoryImpl under Robolectric against an in-memory Room database, the directions API at
 * the app's configured base URL, and Firestore. Its suspend functions are called from Java through
 * runBlocking. register fills a repository with a user, two prioritized tasks, an account for the
 * first task and a day. The tests then read this back as one Summary, back it up as Base64 JSON
 * and restore it into a fresh repository. A route is fetched from a local DirectionsServer, once
 * live and once from the cache, and every database built is closed after each test.
 */
package app.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.Base64;

import androidx.room.Room;

import app.data.remote.RemoteDataSource;
import app.data.repository.naver.NaverService;
import app.data.repository.naver.model.DirectionResponse;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;

import app.data.firebase.FirebaseDataSource;

import dev.lordeza.maru.R;
import dev.lordeza.maru.data.Account;
import dev.lordeza.maru.data.Day;
import dev.lordeza.maru.data.Restore;
import dev.lordeza.maru.data.Result;
import dev.lordeza.maru.data.Summary;
import dev.lordeza.maru.data.Task;
import dev.lordeza.maru.data.TraSummary;
import dev.lordeza.maru.data.User;
import dev.lordeza.maru.data.source.local.LocalDataSource;
import dev.lordeza.maru.data.source.local.MaruDatabase;
import dev.lordeza.maru.view.days.DaysFilterType;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import naveropenapi.DirectionsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RepositoryImplTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each repository() call adds its database here, so close() can shut all of them after the
     * test.
     */
    private final List<MaruDatabase> databases = new ArrayList<>();

    // The repository as the app joins it: Room, the directions API at the configured URL, Firestore.
    private DataRepository repository() {
        // In memory, so every repository() call starts empty and two repositories in one test
        // share no local rows.
        MaruDatabase database = Room.inMemoryDatabaseBuilder(context, MaruDatabase.class).build();
        databases.add(database);
        NaverService naverService = NaverService.Companion.create(context.getString(R.string.naver_api_base_url));
        return new RepositoryImpl(new LocalDataSource(database, Dispatchers.getIO()),
                new RemoteDataSource(naverService, Dispatchers.getIO()),
                new FirebaseDataSource(FirebaseFirestore.getInstance(), Dispatchers.getIO()), Dispatchers.getIO());
    }

    /**
     * runBlocking on an empty context blocks this thread until the call ends. The lambda's
     * Continuation argument is passed as the call's last parameter, which is how Java calls a
     * Kotlin suspend function.
     */
    private static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    @SuppressWarnings("unchecked")
    private static <T> T data(Object result) {
        // Throws ClassCastException when the result is not a Success, so a test fails right there
        // on an error result.
        return ((Result.Success<T>) result).getData();
    }

    private static User register(DataRepository repository) throws InterruptedException {
        User user = new User("Minji & Junho", 30000000L, 1700000000000L, false, "user-1");
        // prioritize is given both tasks and the user's id; the test then expects Hall before
        // Dress in the summary.
        List<Task> tasks = Task.Companion.prioritize(Arrays.asList(new Task("Hall", 0, false, "ic_hall", "", "t1"),
                new Task("Dress", 0, false, "ic_dress", "", "t2")), user.getId());
        await((scope, c) -> repository.saveUser(user, c));
        await((scope, c) -> repository.saveTasks(tasks, c));
        // The account belongs to the first prioritized task, by its id.
        await((scope, c) -> repository.saveAccount(new Account(300, 100, 100, 1700000000000L, tasks.get(0).getId()), c));
        await((scope, c) -> repository.saveDay(new Day("Wedding", 1700000000000L, DaysFilterType.REMAIN, 1, user.getId(), "d1"), c));
        return user;
    }

    @After
    public void close() {
        for (MaruDatabase database : databases) {
            database.close();
        }
    }

    @Test
    public void registeredUserAndTasksReadBackAsSummary() throws Exception {
        DataRepository repository = repository();
        User user = register(repository);

        List<Summary> summaries = data(await((scope, c) -> repository.getSummaries(c)));

        Summary summary = summaries.get(0);
        assertEquals(1, summaries.size());
        assertEquals(user, summary.getUser());
        assertEquals("Hall", summary.getTasks().get(0).getTask().getName());
        assertEquals("Dress", summary.getTasks().get(1).getTask().getName());
        // The expected amount is the sum of the account's three parts: 300 + 100 + 100 = 500.
        assertEquals(500L, summary.getTasks().get(0).getAccount().getAmount());
        // The ratio matches the first part over that amount: 300 / 500 = 0.6.
        assertEquals(0.6f, summary.getTasks().get(0).getPrimaryRatio(), 0.001f);
        assertEquals(DaysFilterType.REMAIN, summary.getDays().get(0).getType());
    }

    @Test
    public void backupIsWrittenAndRestored() throws Exception {
        DataRepository source = repository();
        register(source);
        Summary summary = RepositoryImplTest.<List<Summary>>data(await((scope, c) -> source.getSummaries(c))).get(0);
        // NO_WRAP keeps the Base64 on one line, and decoding below uses the same flag.
        String base64 = Base64.encodeToString(new Gson().toJson(summary).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // The backup goes to Firestore under "uid-1"; the target repository reads it back from
        // there, since its Room database is new and empty.
        assertTrue(await((scope, c) -> source.backup("uid-1", base64, c)) instanceof Result.Success);

        DataRepository target = repository();
        // An unknown uid still gives a Success, whose data is null; data() would throw on an
        // Error.
        assertNull(data(await((scope, c) -> target.fetchRestore("uid-unknown", c))));
        Restore restore = data(await((scope, c) -> target.fetchRestore("uid-1", c)));
        Summary restored = new Gson().fromJson(new String(Base64.decode(restore.getData(), Base64.NO_WRAP), StandardCharsets.UTF_8), Summary.class);
        assertTrue(await((scope, c) -> target.saveSummary(restored, c)) instanceof Result.Success);

        List<Summary> summaries = data(await((scope, c) -> target.getSummaries(c)));
        assertEquals(1, summaries.size());
        assertEquals(summary.getUser(), summaries.get(0).getUser());
        // Equality of the whole Summary means the JSON round trip and saveSummary keep every task,
        // account and day.
        assertEquals(summary, summaries.get(0));
    }

    @Test
    public void routeIsFetchedFromTheDirectionsServerAndCached() throws Exception {
        DataRepository repository = repository();
        // The server listens on the port of the configured base URL, so the repository's service
        // reaches it with no other setup.
        DirectionsServer server = DirectionsServer.start(new URL(context.getString(R.string.naver_api_base_url)).getPort());
        Object result;
        try {
            // Start and goal are comma-separated coordinate pairs; the server is stopped in
            // finally even if the call throws.
            result = await((scope, c) -> repository.getDirection("126.9780,37.5665", "127.0276,37.4979", null, c));
        } finally {
            server.stop();
        }

        DirectionResponse response = data(result);
        assertEquals(0, response.getCode());
        TraSummary summary = response.getRoute().getTraoptimal().get(0).getSummary();
        assertTrue(summary.getDistance() > 8000 && summary.getDistance() < 9500);
        assertTrue(summary.getTaxiFare() > 4800 && summary.getDuration() > 0);
        // The server is down now, so the same goal is answered from the local cache.
        assertEquals(response, data(await((scope, c) -> repository.getDirection("0,0", "127.0276,37.4979", null, c))));
    }

    @Test
    public void failedRouteRequestGivesError() throws Exception {
        DataRepository repository = repository();
        DirectionsServer server = DirectionsServer.start(new URL(context.getString(R.string.naver_api_base_url)).getPort());
        try {
            // A goal that is not a coordinate pair makes the call end in Result.Error rather than
            // throwing.
            assertTrue(await((scope, c) -> repository.getDirection("126.9780,37.5665", "not-a-place", null, c)) instanceof Result.Error);
        } finally {
            server.stop();
        }
    }
}
