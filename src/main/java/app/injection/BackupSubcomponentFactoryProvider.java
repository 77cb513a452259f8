/*
 * Hands out a new BackupSubcomponentFactory on every get call, built from the component's self
 * reference with null as its second argument, so no instance is cached.
 */
package app.injection;

import javax.inject.Provider;

public class BackupSubcomponentFactoryProvider implements Provider {
    public final AppComponent appComponent;

    public BackupSubcomponentFactoryProvider(AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new BackupSubcomponentFactory(this.appComponent.self, null);
    }
}
