/*
 * Sets only two fields on a SettingFragment when inject runs. These are its Android injector, from
 * a fresh createInjectorMap call through Dagger's members injector, and the analytics object from
 * the component's provider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import dev.lordeza.maru.view.setting.SettingFragment;

public final class SettingFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public SettingFragmentInjector(AppComponent appComponent, dev.lordeza.maru.view.setting.SettingFragment fragment) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        // Anything other than a SettingFragment makes this cast throw ClassCastException.
        dev.lordeza.maru.view.setting.SettingFragment fragment = (dev.lordeza.maru.view.setting.SettingFragment) instance;

        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponent.createInjectorMap());
        fragment.firebaseAnalytics = appComponent.analyticsProvider.get();
    }
}
