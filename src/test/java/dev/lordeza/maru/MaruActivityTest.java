/*
 * Starts the launcher activity through TestApp and checks where the splash screen sends the user
 * and what the shell shows. A fresh install lands on the intro with the navigator hidden. A user
 * saved beforehand lands on home, where the first back press keeps the activity and the second
 * finishes it. A saved dark-mode flag gives a dark window background.
 */
package dev.lordeza.maru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;

import app.ui.BindingAdapters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J1, J3: the splash screen sends a new user to the intro, with the bar hidden, and a registered
 * one home, where the bar shows and back twice closes the app. The shell's packages are
 * instrumented so that their clock is Robolectric's, which stands still.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"dev.lordeza.maru", "app.ui"})
public class MaruActivityTest {

    @Test
    public void newUserReachesIntro() {
        MaruActivity activity = TestApp.start();

        assertEquals(R.id.introFragment, TestApp.nav(activity).getCurrentDestination().getId());
        assertEquals(View.GONE, activity.findViewById(R.id.navigator_layout).getVisibility());
    }

    @Test
    public void registeredUserReachesHomeAndBackTwiceCloses() throws Exception {
        // Registers before start, so the activity finds the user and the onboarding flag already
        // saved. The wedding date is 100 days ahead, at 86,400,000 ms per day.
        TestApp.register("Minji", 30_000_000L, System.currentTimeMillis() + 100L * 86_400_000L);
        MaruActivity activity = TestApp.start();

        assertEquals(R.id.homeFragment, TestApp.nav(activity).getCurrentDestination().getId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.navigator_layout).getVisibility());
        activity.onBackPressed();
        // Runs anything the back press posted before checking that the activity is still alive.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        // With the instrumented clock standing still, the two presses are zero milliseconds apart.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savedNightModeDarkensTheScreens() {
        // Stored before start, so the flag is already there when the activity is created.
        BindingAdapters.putBoolean("useDarkMode", true);
        MaruActivity activity = TestApp.start();

        TypedValue background = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        // A luminance under 0.2 counts as dark; the hex colour is the failure message.
        assertTrue(Integer.toHexString(background.data), Color.luminance(background.data) < 0.2f);
    }
}
