package app.map.storage.cache;

import android.content.Context;

import java.io.File;

/**
 * Stands in for the map SDK's tile cache factory (an internal, not served): one per application,
 * it names the map's cache directory; nothing is cached here.
 */
public final class CacheFactory {
    private static CacheFactory instance;

    public final File directory;

    private CacheFactory(Context context) {
        directory = new File(context.getCacheDir(), "navermap");
    }

    public static synchronized CacheFactory getInstance(Context context) {
        if (instance == null) {
            instance = new CacheFactory(context.getApplicationContext());
        }
        return instance;
    }

    public File create() {
        return directory;
    }
}
