/*
 * get() builds a new FirebaseDataSource each time over the default FirebaseFirestore instance and
 * Dispatchers.getIO(), taken directly rather than from DispatcherProvider. The provider itself has
 * no state, so InstanceHolder keeps a single copy.
 */
package app.injection;

import app.data.repository.DataSource;

import com.google.firebase.firestore.FirebaseFirestore;

import app.data.firebase.FirebaseDataSource;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * get() builds the data source over Firestore; it takes no inputs.
 */
public final class FirebaseDataSourceProvider implements Provider<DataSource> {
    @Override
    public DataSource get() {
        return new FirebaseDataSource(FirebaseFirestore.getInstance(), Dispatchers.getIO());
    }

    /**
     * A single stateless provider, created when this holder class is first used.
     */
    public static final class InstanceHolder {
        public static final FirebaseDataSourceProvider INSTANCE = new FirebaseDataSourceProvider();
    }
}
