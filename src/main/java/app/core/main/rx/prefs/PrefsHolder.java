/*
 * Holds one process-wide SharedPreferences in a static field, null until assigned.
 */
package app.core.main.rx.prefs;

import android.content.SharedPreferences;

public final class PrefsHolder {
    public static SharedPreferences preferences;
}
