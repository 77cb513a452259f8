/*
 * FirebaseAnalytics.getInstance keeps one instance per process, so repeated get() calls return the
 * same object. The Application serves only as the context for that call.
 */
package app.injection;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

/**
 * get() returns the analytics instance of the application the provider was built with.
 */
public final class FirebaseAnalyticsProvider implements Provider<FirebaseAnalytics> {
    public final Provider<? extends Application> applicationProvider;

    public FirebaseAnalyticsProvider(Provider<? extends Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public FirebaseAnalytics get() {
        return FirebaseAnalytics.getInstance(applicationProvider.get());
    }
}
