/*
 * Injects one BackupFragment. It gives the fragment a fresh dispatching injector, the component's
 * cached analytics object and a view model factory keyed by four view model classes, each backed
 * by a creator from AppComponent's static helpers.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import com.google.common.collect.ImmutableMap;

import dev.lordeza.maru.view.backup.BackupFragment;

import app.input.InputViewModel;
import app.sort.viewmodel.SortViewModel;
import app.edit.EditDialogViewModel;
import app.backup.BackupViewModel;

public final class BackupSubcomponent implements AndroidInjector {
    public final AppComponent component;

    public BackupSubcomponent(AppComponent component, BackupFragment arg) {
            this.component = component;
        }

    @Override public void inject(Object c) {
        BackupFragment instance = (BackupFragment) c;
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.createInjectorMap());
        instance.firebaseAnalytics = component.analyticsProvider.get();
        // Unlike the Days subcomponents, the four creators and the factory are all built afresh on
        // every inject(). ImmutableMap.of throws IllegalArgumentException if two keys are the
        // same.
        instance.viewModelFactory = new InputViewModelFactory(
                ImmutableMap.of(InputViewModel.class,                AppComponent.newInputViewModelCreator(component),
    SortViewModel.class,                AppComponent.newSortViewModelFactory(component),
    EditDialogViewModel.class,                AppComponent.newEditDialogViewModelCreator(component),
    BackupViewModel.class,                AppComponent.newBackupViewModelFactory(component)));
    }
}
