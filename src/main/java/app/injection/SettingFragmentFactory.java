/*
 * Gives each instance passed to create a new SettingFragmentInjector bound to this factory's
 * AppComponent, as Dagger Android's factory contract expects.
 */
package app.injection;

import dagger.android.AndroidInjector;

import dev.lordeza.maru.view.setting.SettingFragment;

import java.util.Objects;

public final class SettingFragmentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public SettingFragmentFactory(AppComponent appComponent, ComponentModule marker) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object fragment) {
        // A null fragment fails requireNonNull and another type fails the cast with
        // ClassCastException.
        return new SettingFragmentInjector(appComponent, Objects.requireNonNull((dev.lordeza.maru.view.setting.SettingFragment) fragment));
    }
}
