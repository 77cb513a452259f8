/*
 * Robolectric tests take a new user from the app's first screen through the intro, Google sign-in
 * with a backup restore, the three-step registration and the onboarding pager. They assert on
 * navigation destinations, dialogs, snackbars, binding views and the rows stored in the Room
 * database. Small helpers find the fragment on top of the nav host, read the current destination
 * id, and pump drawn frames so motion-layout transitions finish before anything is checked. Each
 * test seeds its couple, backups, purchases or preferences before calling TestApp.start, and the
 * intro then chooses its path from that state.
 */
package dev.lordeza.maru.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.room.Room;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;

import app.ui.BindingAdapters;
import dev.lordeza.maru.MaruActivity;
import dev.lordeza.maru.R;
import dev.lordeza.maru.TestApp;
import dev.lordeza.maru.data.Summary;
import dev.lordeza.maru.data.User;
import dev.lordeza.maru.data.source.local.MaruDatabase;
import dev.lordeza.maru.view.backup.BackupFragment;
import dev.lordeza.maru.view.intro.IntroFragment;
import dev.lordeza.maru.view.onboard.OnboardFragment;
import dev.lordeza.maru.view.onboard.page.OnboardPagerFragment;
import dev.lordeza.maru.view.register.RegisterFragment;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * J5 intro and sign-in, J6 three-step registration, J7 onboarding: a new user from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"dev.lordeza.maru", "app.ui"})
public class FirstRunJobsTest {

    // Runs before every test, so a test that checks the intro's sign-in path finds no current user
    // even when an earlier test signed one in.
    @Before
    public void signedOut() {
        // The sign-in service outlives a test; a new user starts with nobody signed in.
        FirebaseAuth.getInstance().signOut();
    }

    // The nav host's child fragment manager holds the destination fragments, and its primary
    // navigation fragment is the one on top; callers cast it, so landing on a different screen
    // fails with a ClassCastException.
    private static Fragment current(MaruActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    // Compared against R.id destination ids rather than fragment classes, so it also works while a
    // transition is still running.
    private static int destination(MaruActivity activity) {
        return TestApp.nav(activity).getCurrentDestination().getId();
    }

    /** Draws frames of the window as the screen would, so the motion layouts run their transitions. */
    private static void frames(MaruActivity activity) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        // The decor view may not be laid out yet and report a width or height of 0; createBitmap
        // rejects a zero size, so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        // 20 frames of at least 60 ms: a loaded machine still runs a 300 ms transition to its end
        for (int i = 0; i < 20; i++) {
            root.draw(new Canvas(bitmap));
            // The main looper is paused under Robolectric, so each frame advances its clock 100 ms
            // and runs what was posted. The 20 frames make 2 s of looper time and at least 1.2 s
            // of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(60);
        }
        // Runs whatever the last drawn frame posted, so the caller sees the settled screen.
        TestApp.idle();
    }

    /** The intro's way on to registration, settled on its first step. */
    private static RegisterFragment openRegister(MaruActivity activity) throws InterruptedException {
        // The action belongs to the intro, so the activity must still be on the intro destination
        // when this is called.
        TestApp.nav(activity).navigate(R.id.action_introFragment_to_registerFragment);
        frames(activity);
        // Read only after the frames, once the registration fragment is on top.
        return (RegisterFragment) current(activity);
    }

    // Depth-first and parent before children, appending to out. Any TextView subclass counts,
    // including input fields and buttons.
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static String snackbar(MaruActivity activity) {
        // Looks the Material snackbar text up in the whole window; null means no snackbar is
        // showing.
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** The sign-in activity's answer: the account it stored, with an id token naming the user. */
    private static Intent signInResult(String sub, String email) throws Exception {
        String token = TestApp.idToken(sub, email);
        // expirationTime is in epoch seconds, one hour ahead: currentTimeMillis / 1000 + 3600.
        JSONObject account = new JSONObject().put("id", sub).put("tokenId", token).put("email", email)
                .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                .put("obfuscatedIdentifier", sub).put("grantedScopes", new JSONArray());
        // Writes the account into the preferences that getLastSignedInAccount reads on the next
        // line. commit writes synchronously, so that read already sees it.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE).edit()
                .putString("defaultGoogleSignInAccount", sub)
                .putString("googleSignInAccount:" + sub, account.toString()).commit();
        GoogleSignInAccount signedIn = GoogleSignIn.getLastSignedInAccount(RuntimeEnvironment.getApplication());
        // The intent the sign-in activity would return, carrying the account it stored.
        return new Intent().putExtra("googleSignInAccount", signedIn);
    }

    @Test
    public void introRegisterTextOpensRegistration() throws Exception {
        MaruActivity activity = TestApp.start();
        frames(activity);
        assertEquals(R.id.introFragment, destination(activity));
        IntroFragment intro = (IntroFragment) current(activity);

        // The intro's subtitle text is its way to registration.
        TestApp.tap(intro.binding.subtitleText);
        frames(activity);

        assertEquals(R.id.registerFragment, destination(activity));
    }

    @Test
    public void restoreAsksToSignInChecksPremiumAndEndsOnHome() throws Exception {
        // A couple's backup in the store, on a device without a couple.
        User user = TestApp.register("Minji", 30_000_000L, System.currentTimeMillis() + 100L * 86_400_000L);
        // The summary of the couple just registered; its JSON becomes the stored backup.
        Summary summary = JobsSupport.<List<Summary>>data(TestApp.repo((repository, c) -> repository.getSummaries(c))).get(0);
        Map<String, Object> stored = new HashMap<>();
        // Summary to Gson JSON, to UTF-8 bytes, to Base64 with no line breaks, kept under the
        // "data" field next to a "time" stamp.
        stored.put("data", Base64.encodeToString(new Gson().toJson(summary).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        stored.put("time", System.currentTimeMillis());
        // The document id equals the uid handed to signInResult below, so the restore finds this
        // backup for that account.
        FirebaseFirestore.getInstance().collection("backup").document("uid-minji").set(stored);
        // Removing the local user leaves the device without a couple, so the start stays on the
        // intro.
        TestApp.repo((repository, c) -> repository.removeUser(user.getId(), c));
        MaruActivity activity = TestApp.start();
        IntroFragment intro = (IntroFragment) current(activity);

        // Without a signed-in account, the title text first asks for sign-in in a dialog.
        TestApp.tap(intro.binding.titleText);
        TestApp.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.need_sign_in_process),
                shadowOf(dialog).getMessage().toString());
        // Accepting the dialog starts the sign-in activity for a result, which the next lines
        // answer.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(request);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, signInResult("uid-minji", "minji@example.com"));
        TestApp.idle();

        assertEquals("uid-minji", intro.auth.getCurrentUser().getUid());
        // No purchase is recorded for this account: it is asked to register first.
        assertEquals(activity.getString(R.string.use_after_registering_as_a_member), snackbar(activity));
        assertEquals(R.id.introFragment, destination(activity));

        // Once premium, the signed-in account goes on to restore its backup.
        FirebaseFirestore.getInstance().collection("purchase").add(Collections.singletonMap("email", "uid-minji"));
        TestApp.tap(intro.binding.titleText);
        TestApp.idle();
        // This time no dialog is answered: the tap leads straight to a sign-in request.
        request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, signInResult("uid-minji", "minji@example.com"));
        TestApp.idle();
        assertEquals(R.id.backupFragment, destination(activity));
        TestApp.tap(((BackupFragment) current(activity)).binding.restoreButton);
        TestApp.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertEquals(activity.getString(R.string.success_restore), snackbar(activity));

        // Back leaves the backup screen; the intro sees the restored couple and home opens alone, with its bar.
        activity.onBackPressed();
        TestApp.idle();
        assertEquals(R.id.homeFragment, destination(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.navigator_layout).getVisibility());
        // getBackStackEntry throws IllegalArgumentException for a destination not on the back
        // stack, so both checks prove home stands alone.
        assertThrows(IllegalArgumentException.class, () -> TestApp.nav(activity).getBackStackEntry(R.id.introFragment));
        assertThrows(IllegalArgumentException.class, () -> TestApp.nav(activity).getBackStackEntry(R.id.backupFragment));
    }

    @Test
    public void signInWithoutAccountShowsFailure() {
        MaruActivity activity = TestApp.start();
        IntroFragment intro = (IntroFragment) current(activity);

        intro.startSignIn();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled result with an empty intent carries no account.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, new Intent());
        TestApp.idle();

        assertEquals(activity.getString(R.string.failure_sign_in), snackbar(activity));
    }

    @Test
    public void registrationInThreeStepsSavesUserAndTasksShownOnHome() throws Exception {
        MaruActivity activity = TestApp.start();
        RegisterFragment register = openRegister(activity);

        // Step one takes the name from the shared input field, and the action text moves on.
        register.binding.searchInput.setText("Minji");
        TestApp.tap(register.binding.actionText);
        frames(activity);
        assertEquals(activity.getString(R.string.register_wedding), register.binding.titleText.getText().toString());

        long now = SystemClock.uptimeMillis();
        // The date field opens its picker on a touch down, not on typing. The event goes to point
        // 0,0 with no meta state.
        register.binding.searchInput.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0));
        TestApp.idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        Calendar wedding = Calendar.getInstance();
        wedding.add(Calendar.DAY_OF_MONTH, 100);
        // Calendar and DatePicker both count months from 0, so the values pass through unchanged.
        picker.updateDate(wedding.get(Calendar.YEAR), wedding.get(Calendar.MONTH), wedding.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        TestApp.tap(register.binding.actionText);
        frames(activity);
        assertEquals(activity.getString(R.string.register_budget), register.binding.titleText.getText().toString());

        // 30000000 typed in the budget step shows below as the shorter form 3000만원.
        register.binding.searchInput.setText("30000000");
        TestApp.idle();
        assertEquals("3000만원", register.binding.subtitleText.getText().toString());
        TestApp.tap(register.binding.actionText);
        frames(activity);

        // Home opens, and on the first start the onboarding over it; back on home the saved couple shows.
        assertEquals(R.id.onboardFragment, destination(activity));
        // Leaves the onboarding shown over home on a first start.
        TestApp.nav(activity).navigateUp();
        TestApp.idle();
        assertEquals(R.id.homeFragment, destination(activity));
        List<String> shown = new ArrayList<>();
        texts(current(activity).getView(), shown);
        // On failure the message lists every text found on home.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Minji")));

        // A second Room instance on the same database file. Main-thread queries are allowed
        // because the test runs on the main thread.
        MaruDatabase database = Room.databaseBuilder(activity, MaruDatabase.class, MaruDatabase.DATABASE_NAME)
                .allowMainThreadQueries().build();
        // Raw SQL reads the columns as stored, independent of the entity mapping.
        android.database.Cursor users = database.query("SELECT name, budget, wedding, id FROM users", null);
        assertTrue(users.moveToFirst());
        assertEquals("Minji", users.getString(0));
        assertEquals(30_000_000L, users.getLong(1));
        String userId = users.getString(3);
        android.database.Cursor tasks = database.query("SELECT COUNT(*) FROM tasks WHERE userId = ?", new Object[] {userId});
        tasks.moveToFirst();
        // One task row per entry of the task_list string array, all tied to the new user's id.
        assertEquals(activity.getResources().getStringArray(R.array.task_list).length, tasks.getInt(0));
        // Closes only this second instance; the app keeps its own.
        database.close();
    }

    @Test
    public void emptyNameOrNoDateKeepsTheStepAndItsButtonOff() throws Exception {
        MaruActivity activity = TestApp.start();
        RegisterFragment register = openRegister(activity);

        // An empty name keeps the step's action disabled.
        register.binding.searchInput.setText("");
        TestApp.idle();
        assertFalse(register.binding.actionText.isEnabled());
        register.binding.searchInput.setText("Minji");
        TestApp.idle();
        assertTrue(register.binding.actionText.isEnabled());
        TestApp.tap(register.binding.actionText);
        frames(activity);

        // The date step takes its date from the picker only: no date, no next.
        assertEquals(activity.getString(R.string.register_wedding), register.binding.titleText.getText().toString());
        // The field is not focusable in the date step, so typing cannot supply a date; only the
        // picker can.
        assertFalse(register.binding.searchInput.isFocusable());
        assertFalse(register.binding.actionText.isEnabled());
    }

    @Test
    public void budgetAboveTheCapIsWrittenBackAsTheCap() throws Exception {
        MaruActivity activity = TestApp.start();
        RegisterFragment register = openRegister(activity);

        // Sets the view model's input directly rather than through the text field. 2000000000 is
        // above the cap and is written back as 1,000,000,000, with 10억원 shown below.
        register.getViewModel().mutableInput.setValue("2000000000");
        TestApp.idle();

        assertEquals("10억원", register.binding.subtitleText.getText().toString());
        assertEquals("1,000,000,000", register.binding.searchInput.getText().toString());
    }

    @Test
    public void onboardingShowsThreePagesOnceAndBackTurnsPages() throws Exception {
        TestApp.register("Minji", 30_000_000L, System.currentTimeMillis() + 100L * 86_400_000L);
        // Clears the shown flag so the start opens the onboarding over home.
        BindingAdapters.putBoolean("shownOnboard", false);
        MaruActivity activity = TestApp.start();

        assertEquals(R.id.onboardFragment, destination(activity));
        OnboardFragment onboard = (OnboardFragment) current(activity);
        assertEquals(3, onboard.binding.viewPager.getAdapter().getCount());
        // The first page fragment the pager created.
        OnboardPagerFragment first = (OnboardPagerFragment) onboard.getChildFragmentManager().getFragments().get(0);
        assertEquals(activity.getString(R.string.onboard_tasks_subject), first.binding.titleText.getText().toString());
        assertEquals(activity.getString(R.string.onboard_tasks_content), first.binding.messageText.getText().toString());

        // Each tap on the title moves one page: 0 to 1, then 1 to 2.
        TestApp.tap(onboard.binding.titleText);
        TestApp.tap(onboard.binding.titleText);
        TestApp.idle();
        assertEquals(2, onboard.binding.viewPager.getCurrentItem());
        // Back turns the pager one page back, from 2 to 1, instead of leaving the screen.
        activity.onBackPressed();
        TestApp.idle();
        assertEquals(1, onboard.binding.viewPager.getCurrentItem());
        // From page 1 the first tap reaches the last page, and the tap after it leaves for home.
        TestApp.tap(onboard.binding.titleText);
        TestApp.tap(onboard.binding.titleText);
        TestApp.idle();
        assertEquals(R.id.homeFragment, destination(activity));

        // Shown once: the next start stays home.
        assertEquals(R.id.homeFragment, destination(TestApp.start()));
    }
}
