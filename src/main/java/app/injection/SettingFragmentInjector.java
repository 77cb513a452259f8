package app.injection;

import dev.lordeza.maru.view.setting.SettingFragment;

/**
 * Injects a SettingFragment with only the injector map and analytics; it installs no view model
 * factory.
 */
public final class SettingFragmentInjector implements g.a.a {
    public final AppComponent appComponent;

    public SettingFragmentInjector(AppComponent appComponent, dev.lordeza.maru.view.setting.SettingFragment fragment) {
        this.appComponent = appComponent;
    }

    @Override
    public void a(Object instance) {
        dev.lordeza.maru.view.setting.SettingFragment fragment = (dev.lordeza.maru.view.setting.SettingFragment) instance;

        fragment.injectorMap = appComponent.createInjectorMap();
        fragment.firebaseAnalytics = appComponent.analyticsProvider.get();
    }
}
