package app.injection;

import com.google.firebase.auth.FirebaseAuth;

/**
 * get() calls FirebaseAuth.getInstance() on every request, so consumers share the default app's
 * instance.
 */
public final class FirebaseAuthProvider implements j.a.a {
    public static FirebaseAuth provideFirebaseAuth() {
        FirebaseAuth instance = FirebaseAuth.getInstance();
        k.r.b.j_2.e(instance, "getInstance()");
        return instance;
    }

    @Override
    public Object get() {
        return provideFirebaseAuth();
    }

    /**
     * A single stateless provider, created when this holder class is first used.
     */
    public static final class InstanceHolder {
        public static final FirebaseAuthProvider INSTANCE = new FirebaseAuthProvider();
    }
}
