/*
 * Gives UI tests a registered couple and a started app. register and repo write through the
 * repository into the app's own named database file, so they must run before start creates the
 * activity that reads it. idle advances the main looper while real time passes for background
 * threads. The remaining helpers query the view tree: tap clicks only a view a user could reach,
 * find and findText search depth-first, bounds gives window coordinates, and idToken builds a
 * sign-in token from claims.
 */
package dev.lordeza.maru;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.room.Room;

import app.data.repository.RepositoryImpl;
import app.ui.BindingAdapters;
import dev.lordeza.maru.data.Task;
import dev.lordeza.maru.data.User;
import dev.lordeza.maru.data.source.local.LocalDataSource;
import dev.lordeza.maru.data.source.local.MaruDatabase;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: a registered couple in the app's own database, and the app started from its launcher activity. */
public final class TestApp {
    private TestApp() {
    }

    /**
     * Saves the user and the default tasks as the register screen does (the tasks of task_list,
     * under the user's id), and marks the onboarding as shown, as the first home visit does.
     */
    public static User register(String name, long budget, long wedding) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        User user = new User(name, budget, wedding, false, null, 24);
        // The two arrays are read by the same index, so task_icons must have at least as many
        // entries as task_list or the loop throws.
        String[] names = context.getResources().getStringArray(R.array.task_list);
        String[] icons = context.getResources().getStringArray(R.array.task_icons);
        List<Task> tasks = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // The index i becomes the task's position, and the user's id ties each task to the
            // user.
            tasks.add(new Task(names[i], i, false, icons[i], user.getId(), null, 32));
        }
        // Each repo call opens and closes its own connection. The user is saved before the tasks
        // that refer to its id.
        repo((repository, continuation) -> repository.saveUser(user, continuation));
        repo((repository, continuation) -> repository.saveTasks(tasks, continuation));
        BindingAdapters.putBoolean("shownOnboard", true);
        return user;
    }

    /** One repository call, as a suspend function takes it. */
    public interface Call<T> {
        /**
         * run receives the continuation runBlocking provides and passes it to a suspend repository
         * method. It returns either the result or the suspension marker, which runBlocking then
         * waits on.
         */
        Object run(RepositoryImpl repository, Continuation<? super T> continuation);
    }

    /** Runs one repository call on the app's own database file, opened and closed around it. */
    public static <T> T repo(Call<T> call) throws InterruptedException {
        // databaseBuilder with DATABASE_NAME opens the same file the app opens. Unlike the
        // in-memory databases of the other tests, what is saved here is still there when the
        // activity starts.
        MaruDatabase database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), MaruDatabase.class,
                MaruDatabase.DATABASE_NAME).build();
        LocalDataSource local = new LocalDataSource(database, Dispatchers.getIO());
        RepositoryImpl repository = new RepositoryImpl(local, local, local, Dispatchers.getIO());
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> call.run(repository, continuation));
        } finally {
            // Closing in finally releases the connection even when the call throws.
            database.close();
        }
    }

    /** Starts the app's launcher activity and lets the first screen settle. */
    public static MaruActivity start() {
        MaruActivity activity = Robolectric.buildActivity(MaruActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Runs the main looper's work for two seconds of its clock (delays, animations), giving the
     * database and network threads real time in between to post their results.
     */
    public static void idle() {
        // Twenty steps of 100 ms advance the looper clock by two seconds. The 20 ms sleeps add
        // about 400 ms of real time in which other threads can post results to the looper.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored so a caller can still see it, and the loop
                // carries on.
                Thread.currentThread().interrupt();
            }
        }
    }

    public static NavController nav(MaruActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /**
     * Taps the view as a user can: only when it is shown, of some size and inside its window;
     * otherwise the test fails, naming the view.
     */
    public static void tap(View view) {
        // The window's own size gives the rectangle the view must fall within.
        View window = view.getRootView();
        Rect bounds = bounds(view);
        // isShown also needs every ancestor visible. Rect.intersects compares strictly, so in a
        // 1080 x 1920 window a view at (0, 1920) of size 100 x 50 only touches the edge and is
        // refused.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0
                || !Rect.intersects(bounds, new Rect(0, 0, window.getWidth(), window.getHeight()))) {
            throw new AssertionError("not tappable (shown " + view.isShown() + ", at " + bounds + "): " + view);
        }
        view.performClick();
    }

    /** Where the view stands in its window. */
    public static Rect bounds(View view) {
        // getLocationInWindow fills in the top-left corner; right and bottom add the width and
        // height, so they lie just outside the view.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The first view under view (itself included) that matches, or null. */
    public static View find(View view, Predicate<View> match) {
        // The view is tested before its children, so the search is depth-first pre-order, and the
        // first match in child order is the one returned.
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under view (itself included) of the given type, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        // type.cast passes null through, so no match yields null instead of an exception.
        return type.cast(find(view, type::isInstance));
    }

    /** The first text view under view (itself included) that shows exactly text, or null. */
    public static View findText(View view, String text) {
        // contentEquals compares characters against any CharSequence, including styled text, and
        // requires the whole text to match.
        return find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** An id token naming the account, in the form that the sign-in service reads (its payload's claims). */
    public static String idToken(String sub, String email) {
        // The sub and email values are put into the JSON text as given.
        String claims = "{\"sub\":\"" + sub + "\",\"email\":\"" + email + "\"}";
        // The token has three dot-separated segments. The first and last are fixed text, and the
        // middle is the claims in URL-safe Base64 without padding or line breaks.
        return "e30." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + ".sig";
    }
}
