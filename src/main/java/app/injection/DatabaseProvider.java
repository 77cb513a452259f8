/*
 * Each get() calls Room.databaseBuilder(...).build() anew, so every call yields a separate
 * MaruDatabase object over the same named file. Whether one instance is shared depends on how this
 * provider is held.
 */
package app.injection;

import android.app.Application;

import androidx.room.Room;

import dev.lordeza.maru.data.source.local.MaruDatabase;

import javax.inject.Provider;

/**
 * get() builds the app's Room database, stored under MaruDatabase.DATABASE_NAME.
 */
public final class DatabaseProvider implements Provider<MaruDatabase> {
    public final Provider<? extends Application> applicationProvider;

    public DatabaseProvider(Provider<? extends Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public MaruDatabase get() {
        return Room.databaseBuilder(applicationProvider.get(), MaruDatabase.class, MaruDatabase.DATABASE_NAME).build();
    }
}
