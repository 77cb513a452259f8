/*
 * Fills an EditDialogFragment's fields from the AppComponent when inject runs. It sets the
 * fragment's Android injector, its analytics object, a new AdHelper and an InputViewModelFactory
 * over four view model creators. The constructor keeps only the component, so everything is
 * fetched or built again on each inject call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import android.app.Application;
import android.content.Context;

import app.backup.BackupViewModel;
import app.edit.EditDialogViewModel;
import app.input.InputViewModel;
import app.sort.viewmodel.SortViewModel;
import dev.lordeza.maru.util.AdHelper;
import dev.lordeza.maru.view.edit.EditDialogFragment;
import com.google.common.collect.ImmutableMap;

public final class EditDialogFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public EditDialogFragmentInjector(AppComponent appComponent, dev.lordeza.maru.view.edit.EditDialogFragment fragment) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        // Any instance other than an EditDialogFragment fails here with ClassCastException before
        // any field is set.
        dev.lordeza.maru.view.edit.EditDialogFragment fragment = (dev.lordeza.maru.view.edit.EditDialogFragment) instance;

        DaggerDialogFragment_MembersInjector.injectAndroidInjector(fragment, appComponent.createInjectorMap());
        fragment.firebaseAnalytics = appComponent.analyticsProvider.get();
        Application application = appComponent.application;
        Context applicationContext = application.getApplicationContext();
        // The AdHelper gets the application context read from the component's Application, not the
        // fragment, and a fresh helper replaces any set by an earlier call.
        fragment.adHelper = new AdHelper(applicationContext);
        // Each view model comes from the creator named after it, as InputViewModel from
        // newInputViewModelCreator. The Sort and Input injectors use the same four pairs.
        ImmutableMap map = ImmutableMap.of(InputViewModel.class, AppComponent.newInputViewModelCreator(appComponent), SortViewModel.class, AppComponent.newSortViewModelFactory(appComponent), EditDialogViewModel.class, AppComponent.newEditDialogViewModelCreator(appComponent), BackupViewModel.class, AppComponent.newBackupViewModelFactory(appComponent));

        // ImmutableMap.of above throws on a null creator or a repeated class, so all four creators
        // must be non-null when inject runs.
        fragment.viewModelFactory = new InputViewModelFactory(map);
    }
}
