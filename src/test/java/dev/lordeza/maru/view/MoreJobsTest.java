/*
 * Robolectric tests of the More tab, its settings rows, the notification switches and the terms
 * screen. startOnMore signs out, registers a couple, starts the activity and navigates to More
 * before every test. Rows are found by their visible text through findClickable, which climbs from
 * the text to the first ancestor with a click listener. After a tap, the nav controller's current
 * destination is compared, or the kept flags are read back through BindingAdapters.getBoolean.
 * currentFragment is the nav host's primary navigation fragment, and the helpers read its data
 * binding.
 */
package dev.lordeza.maru.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.room.Room;

import app.ui.BindingAdapters;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.zcw.togglebutton.ToggleButton;
import dev.lordeza.maru.MaruActivity;
import dev.lordeza.maru.R;
import dev.lordeza.maru.TestApp;
import dev.lordeza.maru.data.source.local.MaruDatabase;

import java.io.InputStream;
import java.time.Duration;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** J18 to J21: the More screen, the settings rows, notification settings and the terms screen. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {

    /**
     * Started anew by startOnMore before each test.
     */
    private MaruActivity activity;

    @Before
    public void startOnMore() throws Exception {
        // The sign-in service outlives a test; these start with nobody signed in.
        FirebaseAuth.getInstance().signOut();
        // The third argument lies 100 days ahead: 100 × 86,400,000 ms.
        TestApp.register("Minji", 30_000_000L, System.currentTimeMillis() + 100L * 86_400_000L);
        activity = TestApp.start();
        TestApp.nav(activity).navigate(R.id.moreFragment);
        TestApp.idle();
        assertEquals(R.id.moreFragment, destination());
    }

    @Test
    public void tilesOpenTheirScreens() {
        // Each pair is a tile's label and the destination its tap must reach.
        int[][] tiles = {
                {R.string.more_contents_event, R.id.daysFragment},
                {R.string.more_contents_order, R.id.orderFragment},
                {R.string.more_contents_ring, R.id.presentFragment},
        };
        for (int[] tile : tiles) {
            clickText(tile[0]);
            // The label serves as the failure message, naming the tile that went wrong.
            assertEquals(activity.getString(tile[0]), tile[1], destination());
            // Going back to More is needed because the next tile's text is looked up in the
            // current fragment's view.
            TestApp.nav(activity).navigateUp();
            TestApp.idle();
        }
    }

    @Test
    public void nightModeSwitchesAndIsKept() {
        clickText(R.string.more_contents_night);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.active_night_mode), shadowOf(dialog).getMessage().toString());
        // The confirm saves the flag and asks for the activity's recreation (not run here: the
        // recreation of a window under Robolectric's paused looper fails).
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Main-looper tasks run one at a time, at most 50, and the loop stops as soon as the flag
        // is saved, so later queued tasks stay unrun.
        for (int i = 0; i < 50 && !BindingAdapters.getBoolean("useDarkMode", false); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(BindingAdapters.getBoolean("useDarkMode", false));

        // The kept flag is read back: the next offer is to switch night mode off.
        TestApp.tap(findClickable(R.string.more_contents_night));
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.inactive_night_mode), shadowOf(again).getMessage().toString());
    }

    @Test
    public void adTileAsksToSignInThenStartsTheSignIn() {
        clickText(R.string.more_contents_ad);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.need_sign_in_process), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();

        org.robolectric.shadows.ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // Only the action's prefix is checked, not the exact sign-in action.
        assertTrue(signIn.intent.getAction().startsWith("com.google.android.gms.auth."));
    }

    @Test
    public void adTileTellsPremiumUserAdsAreRemovedAndOthersGoToPurchase() throws InterruptedException {
        // With a user signed in who is not premium, the ad tile leads to the purchase screen.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(TestApp.idToken("uid-7", "minji@example.com"), null));
        clickText(R.string.more_contents_ad);
        TestApp.idle();
        assertEquals(R.id.purchaseFragment, destination());
        TestApp.nav(activity).navigateUp();
        TestApp.idle();

        // The test records the purchase in the app's database.
        MaruDatabase database = Room.databaseBuilder(activity, MaruDatabase.class, MaruDatabase.DATABASE_NAME).allowMainThreadQueries().build();
        database.userDao().updatePremium(true);
        database.close();
        TestApp.tap(findClickable(R.string.more_contents_ad));
        // The message shows for a short while only: look for it as the lookup's answer comes.
        View message = null;
        // Up to 50 rounds of 50 ms looper time plus 20 ms real sleep, stopping at the first round
        // that finds the message.
        for (int i = 0; i < 50 && message == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            message = TestApp.findText(activity.getWindow().getDecorView(), activity.getString(R.string.apply_ad_removal_function));
        }
        assertNotNull(message);
        // A premium user stays on More instead of going to purchase.
        assertEquals(R.id.moreFragment, destination());
    }

    @Test
    public void reviewOpensStoreAndMailOpensChooser() {
        // Earlier started activities are cleared, so each getNextStartedActivity returns the
        // intent from the tap just before it.
        shadowOf(activity).clearNextStartedActivities();
        clickText(R.string.more_contents_review);
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, review.getAction());
        // The store link must name the app's package.
        assertTrue(review.getData().toString().contains(activity.getPackageName()));

        clickText(R.string.more_mail);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent travels inside the chooser as its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(activity.getString(R.string.app_name_en), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void settingsRowsOpenEditSortNotificationAndTerms() throws Exception {
        clickText(R.string.more_notice);
        assertEquals(R.id.noticeFragment, destination());
        TestApp.nav(activity).navigateUp();
        TestApp.idle();
        clickText(R.string.nav_label_setting);
        assertEquals(R.id.settingFragment, destination());
        shadowOf(activity).clearNextStartedActivities();

        // The first and second rows are read from the binding by field name; each call returns to
        // settings afterwards.
        assertEquals(R.id.editFragment, openSettingRow("firstLayout"));
        assertEquals(R.id.sortFragment, openSettingRow("secondLayout"));

        TestApp.tap(settingBinding().thirdLayout);
        Intent notification = shadowOf(activity).getNextStartedActivity();
        // The notification row opens the system's channel settings for this app's package.
        assertEquals("android.settings.CHANNEL_NOTIFICATION_SETTINGS", notification.getAction());
        assertEquals(activity.getPackageName(), notification.getStringExtra("android.provider.extra.APP_PACKAGE"));

        TestApp.tap(settingBinding().fifthLayout);
        TestApp.idle();
        // The fifth row opens the license text, and later the fourth row opens the location-based
        // service terms.
        assertTermsShown(R.string.setting_terms_license, R.raw.license);
        app.ui.binding.TermsFragmentBinding terms = androidx.databinding.DataBindingUtil.getBinding(currentFragment().requireView());
        // The terms screen's icon leads back to settings.
        TestApp.tap(terms.iconView);
        TestApp.idle();
        assertEquals(R.id.settingFragment, destination());
        TestApp.tap(settingBinding().fourthLayout);
        TestApp.idle();
        assertTermsShown(R.string.setting_terms_location_based_service, R.raw.location_based_service);
    }

    @Test
    public void notificationSwitchesAreKeptAndReadBack() {
        TestApp.nav(activity).navigate(R.id.notificationFragment);
        TestApp.idle();
        // All three switches start on.
        ToggleButton[] toggles = toggles();
        for (ToggleButton toggle : toggles) {
            assertTrue(toggle.isToggleOn());
        }
        // The first and third switches are tapped. Each default passed to getBoolean is the
        // opposite of the expected value, so a missing key fails the check. The untouched middle
        // switch reads true.
        TestApp.tap(toggles[0]);
        TestApp.tap(toggles[2]);
        TestApp.idle();
        assertFalse(BindingAdapters.getBoolean("notifyNotice", true));
        assertTrue(BindingAdapters.getBoolean("notifyNoticeSound", false));

        // Leaving and reopening rebuilds the screen, which must show the kept values.
        TestApp.nav(activity).navigateUp();
        TestApp.idle();
        TestApp.nav(activity).navigate(R.id.notificationFragment);
        TestApp.idle();
        toggles = toggles();
        assertFalse(toggles[0].isToggleOn());
        assertTrue(toggles[1].isToggleOn());
        assertFalse(toggles[2].isToggleOn());
    }

    /**
     * Looks the binding's public field up by name through reflection; a wrong name throws
     * NoSuchFieldException. The destination reached is returned, and then the test navigates up so
     * that settings is current again.
     */
    private int openSettingRow(String field) throws Exception {
        TestApp.tap((View) settingBinding().getClass().getField(field).get(settingBinding()));
        TestApp.idle();
        int reached = destination();
        TestApp.nav(activity).navigateUp();
        TestApp.idle();
        return reached;
    }

    private void assertTermsShown(int title, int raw) throws Exception {
        assertEquals(R.id.termsFragment, destination());
        View screen = currentFragment().requireView();
        assertNotNull(TestApp.findText(screen, activity.getString(title)));
        String text;
        try (InputStream input = activity.getResources().openRawResource(raw)) {
            // The "\\A" delimiter matches only at the start of input, so next() returns the whole
            // raw file as one string, which a view on screen must show.
            text = new Scanner(input, "UTF-8").useDelimiter("\\A").next();
        }
        assertNotNull(TestApp.findText(screen, text));
    }

    private app.ui.binding.AbstractMenuBinding settingBinding() {
        return androidx.databinding.DataBindingUtil.getBinding(currentFragment().requireView());
    }

    /** The notices, sound and vibration switches, in that order. */
    private ToggleButton[] toggles() {
        app.ui.binding.NotificationFragmentBinding binding = androidx.databinding.DataBindingUtil.getBinding(currentFragment().requireView());
        return new ToggleButton[] {binding.notificationToggle, binding.noticeToggle, binding.dividerToggle};
    }

    /**
     * Unlike JobsSupport.shown, this takes the primary navigation fragment, not the last fragment
     * added.
     */
    private Fragment currentFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private int destination() {
        return TestApp.nav(activity).getCurrentDestination().getId();
    }

    private void clickText(int text) {
        TestApp.tap(findClickable(text));
        TestApp.idle();
    }

    private View findClickable(int text) {
        View view = TestApp.findText(currentFragment().requireView(), activity.getString(text));
        assertNotNull(activity.getString(text), view);
        // The climb assumes some ancestor takes clicks.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
