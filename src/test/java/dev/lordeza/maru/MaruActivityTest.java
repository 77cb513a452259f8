package dev.lordeza.maru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The activity starts at the splash screen with the bar hidden; on home the bar shows, and back
 * twice there closes the app. MaruApplication is not in the build yet, so the test runs with a
 * plain Application, and each screen, which needs the app's injection, stands as an empty fragment. The
 * shell's packages are instrumented so that their clock is Robolectric's, which stands still.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"dev.lordeza.maru", "app.ui"})
public class MaruActivityTest {

    private static final class PendingScreens extends FragmentFactory {
        @Override
        public Fragment instantiate(ClassLoader classLoader, String className) {
            return className.startsWith("dev.lordeza.maru.view.") ? new Fragment() : super.instantiate(classLoader, className);
        }
    }

    private MaruActivity start() {
        ActivityController<MaruActivity> controller = Robolectric.buildActivity(MaruActivity.class);
        controller.get().getSupportFragmentManager().setFragmentFactory(new PendingScreens());
        MaruActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startsAtSplashThenBackTwiceOnHomeCloses() {
        MaruActivity activity = start();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        View navigator = activity.findViewById(R.id.navigator_layout);

        assertEquals(R.id.splashFragment, nav.getCurrentDestination().getId());
        assertEquals(View.GONE, navigator.getVisibility());

        nav.navigate(R.id.action_splashFragment_to_homeFragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, navigator.getVisibility());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
