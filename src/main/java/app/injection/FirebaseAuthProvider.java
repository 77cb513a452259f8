/*
 * Supplies the FirebaseAuth instance from FirebaseAuth.getInstance(). The static INSTANCE lets
 * every view model provider share one provider object that holds no state.
 */
package app.injection;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.auth.FirebaseAuth;

public final class FirebaseAuthProvider implements Provider {
    public static FirebaseAuth provideFirebaseAuth() {
        FirebaseAuth instance = FirebaseAuth.getInstance();
        // Fails with the given expression text if getInstance() returned null.
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return instance;
    }

    @Override
    public Object get() {
        // No caching here: each get() calls getInstance() again.
        return provideFirebaseAuth();
    }

    public static final class InstanceHolder {
        public static final FirebaseAuthProvider INSTANCE = new FirebaseAuthProvider();
    }
}
