package app.injection;

import android.app.Application;
import android.content.Context;

import app.backup.BackupViewModel;
import app.edit.EditDialogViewModel;
import app.input.InputViewModel;
import app.sort.viewmodel.SortViewModel;
import dev.lordeza.maru.util.AdHelper;
import dev.lordeza.maru.view.edit.EditDialogFragment;
import f.h.c.b.d_2;

/**
 * Injects an EditDialogFragment. It sets the injector map and analytics, creates a new AdHelper,
 * and installs a factory over four view models.
 */
public final class EditDialogFragmentInjector implements g.a.a {
    public final AppComponent appComponent;

    public EditDialogFragmentInjector(AppComponent appComponent, dev.lordeza.maru.view.edit.EditDialogFragment fragment) {
        this.appComponent = appComponent;
    }

    @Override
    public void a(Object instance) {
        dev.lordeza.maru.view.edit.EditDialogFragment fragment = (dev.lordeza.maru.view.edit.EditDialogFragment) instance;

        fragment.injectorMap = appComponent.createInjectorMap();
        fragment.firebaseAnalytics = appComponent.analyticsProvider.get();
        Application application = appComponent.application;
        Context applicationContext = application.getApplicationContext();
        fragment.adHelper = new AdHelper(applicationContext);
        // Keys and sources pair crosswise by name; for example, InputViewModel comes from
        // newBackupViewModelSource. The Sort and Input injectors use the same four pairs.
        d_2 map = d_2.c(InputViewModel.class, AppComponent.newBackupViewModelSource(appComponent), SortViewModel.class, AppComponent.newBackupUseCaseSource(appComponent), EditDialogViewModel.class, AppComponent.newLandmarkUseCaseSource(appComponent), BackupViewModel.class, AppComponent.newOrderViewModelSource(appComponent));

        // The map and this factory are rebuilt on each call.
        fragment.viewModelFactory = new InputViewModelFactory(map);
    }
}
