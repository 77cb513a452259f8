package app.injection;

import dev.lordeza.maru.view.setting.SettingFragment;

import java.util.Objects;

public final class SettingFragmentFactory implements g.a.a.a_2 {
    public final AppComponent appComponent;

    public SettingFragmentFactory(AppComponent appComponent, AccessMarker marker) {
        this.appComponent = appComponent;
    }

    @Override
    public g.a.a a(Object fragment) {
        // requireNonNull stops a null fragment before the injector exists. An instance of any
        // other type throws ClassCastException.
        return new SettingFragmentInjector(appComponent, Objects.requireNonNull((dev.lordeza.maru.view.setting.SettingFragment) fragment));
    }
}
