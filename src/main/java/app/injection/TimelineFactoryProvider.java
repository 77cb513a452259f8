/*
 * Hands out TimelineFragmentFactory instances tied to the component's self field and keeps no
 * instance between calls.
 */
package app.injection;

import javax.inject.Provider;

public class TimelineFactoryProvider implements Provider {
    public final AppComponent appComponent;

    public TimelineFactoryProvider(AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        // Each get makes a new factory over appComponent.self.
        return new TimelineFragmentFactory(this.appComponent.self, null);
    }
}
