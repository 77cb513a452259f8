/*
 * Checks what the application's onCreate leaves behind by the time Robolectric hands the test the
 * manifest's application. It looks for preferences, an injector, the notice channel's name,
 * importance, vibration and sound, a queued topic subscription, and logger output under its tag.
 */
package dev.lordeza.maru;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;

import app.core.main.rx.prefs.PrefsHolder;

import com.google.firebase.FirebaseApp;
import com.orhanobut.logger.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * J1: the app starts as the manifest names it, and its onCreate sets up preferences, the notice
 * channel, the notice topic and the logger.
 */
@RunWith(RobolectricTestRunner.class)
public class MaruApplicationTest {
    @Test
    public void onCreateSetsUpChannelTopicAndLogger() {
        // Robolectric creates the application class named in the manifest and runs its onCreate
        // before the test, so the cast holds and setup has already run.
        MaruApplication app = (MaruApplication) RuntimeEnvironment.getApplication();

        assertNotNull(PrefsHolder.preferences);
        // the dependency graph was built and handed to the application
        assertNotNull(app.androidInjector());

        // both notice flags are unset, so the channel vibrates and plays the app's own sound
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = manager.getNotificationChannel("dev.lordeza.maru.util.NotificationUtils.CHANNEL_NOTICE");
        assertEquals(app.getString(R.string.more_notice), channel.getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        // Android reads a pattern as alternating off and on times, so this is no delay followed by
        // 800 ms of vibration.
        assertArrayEquals(new long[] {0, 800}, channel.getVibrationPattern());
        Uri sound = channel.getSound();
        // The expected sound is an android.resource URI of the app package and the raw resource's
        // numeric id.
        assertEquals("android.resource://dev.lordeza.maru/" + R.raw.notice_sound, sound.toString());

        // the topic subscription waits in Firebase's queue of topic operations (Firebase keeps the
        // context of the first app that the test run started)
        String queue = FirebaseApp.getInstance().getApplicationContext().getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
                .getString("topic_operation_queue", "");
        assertTrue(queue, queue.contains("S!" + app.getString(R.string.topic_notice)));

        // the log adapter was added under the "Debug" tag
        Logger.d("started");
        // ShadowLog records what reaches android.util.Log, so a non-empty list under the tag shows
        // the adapter passed the message on.
        assertFalse(ShadowLog.getLogsForTag("Debug").isEmpty());
    }
}
