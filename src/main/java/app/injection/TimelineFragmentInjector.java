/*
 * Fills a TimelineFragment's injector map and analytics from the shared component each time inject
 * runs. TimelineFragmentFactory creates one of these per fragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import dev.lordeza.maru.view.timeline.TimelineFragment;

/**
 * Injects a TimelineFragment with the injector map and the analytics instance from the component's shared
 * provider.
 */
public final class TimelineFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public TimelineFragmentInjector(AppComponent appComponent, TimelineFragment fragment, ComponentModule marker) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        // Any other type fails this cast with ClassCastException before any field is set.
        TimelineFragment fragment = (TimelineFragment) instance;
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponent.createInjectorMap());
        fragment.firebaseAnalytics = appComponent.analyticsProvider.get();
    }
}
