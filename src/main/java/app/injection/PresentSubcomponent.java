package app.injection;

import dev.lordeza.maru.view.present.PresentFragment;

/**
 * Injects a PresentFragment with the injector map and the analytics instance from the shared
 * provider.
 */
public final class PresentSubcomponent implements g.a.a {
    public final AppComponent component;

    public PresentSubcomponent(AppComponent component, PresentFragment arg) {
            this.component = component;
        }

    @Override public void a(Object c) {
        PresentFragment instance = (PresentFragment) c;
        instance.injector = component.createInjectorMap();
        instance.firebaseAnalytics = component.analyticsProvider.get();
    }
}
