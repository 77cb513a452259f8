package app.injection;

import app.backup.BackupViewModel;
import app.edit.EditDialogViewModel;
import app.input.InputViewModel;
import app.sort.viewmodel.SortViewModel;
import dev.lordeza.maru.view.sort.SortFragment;
import f.h.c.b.d_2;

/**
 * Injects a SortFragment with the injector map, analytics and a factory over four view models,
 * without an AdHelper.
 */
public final class SortFragmentInjector implements g.a.a {
    public final AppComponent appComponent;

    public SortFragmentInjector(AppComponent appComponent, dev.lordeza.maru.view.sort.SortFragment fragment) {
        this.appComponent = appComponent;
    }

    @Override
    public void a(Object instance) {
        dev.lordeza.maru.view.sort.SortFragment fragment = (dev.lordeza.maru.view.sort.SortFragment) instance;

        fragment.injectorMap = appComponent.createInjectorMap();
        fragment.firebaseAnalytics = appComponent.analyticsProvider.get();
        // Uses the same four key and source pairs as the Input and EditDialog injectors. The map
        // is rebuilt on each call.
        d_2 map = d_2.c(InputViewModel.class, AppComponent.newBackupViewModelSource(appComponent), SortViewModel.class, AppComponent.newBackupUseCaseSource(appComponent), EditDialogViewModel.class, AppComponent.newLandmarkUseCaseSource(appComponent), BackupViewModel.class, AppComponent.newOrderViewModelSource(appComponent));

        fragment.viewModelFactory = new InputViewModelFactory(map);
    }
}
