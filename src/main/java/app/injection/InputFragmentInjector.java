/*
 * Sets an InputFragment's Android injector, analytics object, AdHelper and an
 * InputViewModelFactory over four class-to-creator entries, all from the AppComponent kept at
 * construction. Nothing is cached between calls. Every inject fetches the analytics object, builds
 * a new AdHelper and asks AppComponent's static helpers for the creators again.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import android.app.Application;
import android.content.Context;

import app.backup.BackupViewModel;
import app.edit.EditDialogViewModel;
import app.input.InputViewModel;
import app.sort.viewmodel.SortViewModel;
import dev.lordeza.maru.util.AdHelper;
import dev.lordeza.maru.view.input.InputFragment;
import com.google.common.collect.ImmutableMap;

public final class InputFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public InputFragmentInjector(AppComponent appComponent, dev.lordeza.maru.view.input.InputFragment fragment) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        // A non-InputFragment instance fails this cast with ClassCastException.
        dev.lordeza.maru.view.input.InputFragment fragment = (dev.lordeza.maru.view.input.InputFragment) instance;

        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponent.createInjectorMap());
        fragment.firebaseAnalytics = appComponent.analyticsProvider.get();
        Application application = appComponent.application;
        Context applicationContext = application.getApplicationContext();
        // The AdHelper is built on the application context from the component's Application, not
        // on the fragment.
        fragment.adHelper = new AdHelper(applicationContext);
        // Each view model comes from the creator named after it. The
        // pairs match those in the Sort and EditDialog injectors.
        ImmutableMap map = ImmutableMap.of(InputViewModel.class, AppComponent.newInputViewModelCreator(appComponent), SortViewModel.class, AppComponent.newSortViewModelFactory(appComponent), EditDialogViewModel.class, AppComponent.newEditDialogViewModelCreator(appComponent), BackupViewModel.class, AppComponent.newBackupViewModelFactory(appComponent));

        // If any creator were null, ImmutableMap.of above would throw NullPointerException before
        // the factory is set.
        fragment.viewModelFactory = new InputViewModelFactory(map);
    }
}
