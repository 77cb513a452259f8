/*
 * Reads the English app name through the generated R class, showing the app's own resources load
 * under Robolectric.
 */
package dev.lordeza.maru;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Application;
import android.content.Context;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void readsTheAppsOwnStringThroughR() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Maru", context.getString(R.string.app_name_en));
    }
}
