/*
 * Sets a SortFragment's Android injector, analytics object and an InputViewModelFactory over four
 * view model creators from AppComponent's static helpers. Unlike the Input and EditDialog
 * injectors it builds no AdHelper. Every inject call builds a new map and factory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import app.backup.BackupViewModel;
import app.edit.EditDialogViewModel;
import app.input.InputViewModel;
import app.sort.viewmodel.SortViewModel;
import dev.lordeza.maru.view.sort.SortFragment;
import com.google.common.collect.ImmutableMap;

public final class SortFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public SortFragmentInjector(AppComponent appComponent, dev.lordeza.maru.view.sort.SortFragment fragment) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        // A non-SortFragment instance fails this cast with ClassCastException.
        dev.lordeza.maru.view.sort.SortFragment fragment = (dev.lordeza.maru.view.sort.SortFragment) instance;

        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponent.createInjectorMap());
        fragment.firebaseAnalytics = appComponent.analyticsProvider.get();
        // The four pairs are the same as in the Input and EditDialog injectors; ImmutableMap.of
        // throws if a creator is null or a class repeats.
        ImmutableMap map = ImmutableMap.of(InputViewModel.class, AppComponent.newInputViewModelCreator(appComponent), SortViewModel.class, AppComponent.newSortViewModelFactory(appComponent), EditDialogViewModel.class, AppComponent.newEditDialogViewModelCreator(appComponent), BackupViewModel.class, AppComponent.newBackupViewModelFactory(appComponent));

        fragment.viewModelFactory = new InputViewModelFactory(map);
    }
}
