package app.map.init;

import android.content.Context;

/**
 * Stands in for the map SDK's library loader (an internal, not served): there is no native map
 * library to load here, so it only notes that start-up ran.
 */
public final class MapLibraryInitializer {
    public static boolean initialized;

    private MapLibraryInitializer() {
    }

    public static synchronized void initialize(Context context) {
        initialized = true;
    }
}
