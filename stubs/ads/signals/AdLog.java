// Stands in for the Mobile Ads SDK's internal log (no public name): lines go to logcat under "Ads".
package ads.signals;

import android.util.Log;

public final class AdLog {

    private static final String TAG = "Ads";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }
}
