/*
 * Injects a PresentFragment with only a fresh dispatching injector and the component's cached
 * analytics object. No view model factory is built.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import dev.lordeza.maru.view.present.PresentFragment;

public final class PresentSubcomponent implements AndroidInjector {
    public final AppComponent component;

    public PresentSubcomponent(AppComponent component, PresentFragment arg) {
            this.component = component;
        }

    @Override public void inject(Object c) {
        PresentFragment instance = (PresentFragment) c;
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.createInjectorMap());
        // Every injected fragment gets the same analytics object, since the component caches it.
        instance.firebaseAnalytics = component.analyticsProvider.get();
    }
}
