/*
 * Fills a NotificationFragment's injector map and analytics from the shared component.
 * NotificationSubcomponentFactory creates one of these per fragment, and inject may run more than
 * once.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import dev.lordeza.maru.view.notification.NotificationFragment;

/**
 * Injects a NotificationFragment with the injector map and the analytics instance from the component's shared
 * provider.
 */
public final class NotificationSubcomponent implements AndroidInjector {
    public final AppComponent appComponent;

    public NotificationSubcomponent(AppComponent appComponent, NotificationFragment fragment, ComponentModule marker) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        // Any other type fails this cast with ClassCastException before any field is set.
        NotificationFragment fragment = (NotificationFragment) instance;
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponent.createInjectorMap());
        fragment.firebaseAnalytics = appComponent.analyticsProvider.get();
    }
}
