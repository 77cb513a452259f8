/*
 * Keeps the component only to read its self field on each get. No SettingFragmentFactory is
 * cached, so every caller receives a distinct one.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Supplies SettingFragmentFactory instances for the component.
 */
public class SettingFragmentFactoryProvider implements Provider {
    public final AppComponent component;

    public SettingFragmentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // A new factory is built on every get, with no module.
        return new SettingFragmentFactory(this.component.self, null);
    }

}
