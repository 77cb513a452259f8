package app.injection;

import android.app.Application;
import android.content.Context;

import app.backup.BackupViewModel;
import app.edit.EditDialogViewModel;
import app.input.InputViewModel;
import app.sort.viewmodel.SortViewModel;
import dev.lordeza.maru.util.AdHelper;
import dev.lordeza.maru.view.input.InputFragment;
import f.h.c.b.d_2;

/**
 * Injects an InputFragment. It sets the injector map and analytics, creates a new AdHelper, and
 * installs a factory over four view models.
 */
public final class InputFragmentInjector implements g.a.a {
    public final AppComponent appComponent;

    public InputFragmentInjector(AppComponent appComponent, dev.lordeza.maru.view.input.InputFragment fragment) {
        this.appComponent = appComponent;
    }

    @Override
    public void a(Object instance) {
        dev.lordeza.maru.view.input.InputFragment fragment = (dev.lordeza.maru.view.input.InputFragment) instance;

        fragment.injectorMap = appComponent.createInjectorMap();
        fragment.firebaseAnalytics = appComponent.analyticsProvider.get();
        Application application = appComponent.application;
        Context applicationContext = application.getApplicationContext();
        // A new AdHelper is made per injection on the application context, which outlives the
        // fragment.
        fragment.adHelper = new AdHelper(applicationContext);
        // Names pair crosswise; for example, SortViewModel comes from newBackupUseCaseSource. The
        // pairs match those in the Sort and EditDialog injectors.
        d_2 map = d_2.c(InputViewModel.class, AppComponent.newBackupViewModelSource(appComponent), SortViewModel.class, AppComponent.newBackupUseCaseSource(appComponent), EditDialogViewModel.class, AppComponent.newLandmarkUseCaseSource(appComponent), BackupViewModel.class, AppComponent.newOrderViewModelSource(appComponent));

        fragment.viewModelFactory = new InputViewModelFactory(map);
    }
}
