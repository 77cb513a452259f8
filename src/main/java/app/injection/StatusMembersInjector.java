/*
 * Fills the dependency fields of a StatusFragment. The constructor keeps the shared AppComponent
 * and builds fourteen view model providers from its repository provider. inject gives the fragment
 * its Android injector and an analytics instance, then wraps the providers in a new
 * ViewModelFactory keyed by view model class. Providers are built once per injector and reused
 * across inject calls; the key map and factory are rebuilt per call.
 */
package app.injection;

import dagger.android.support.DaggerFragment_MembersInjector;

import app.edit.EditViewModel;
import app.edit.LandmarkViewModelProvider;
import app.home.HomeViewModel;
import app.home.OnboardViewModelProvider;
import app.intro.IntroViewModel;
import app.intro.LandmarkViewModelFactoryProvider;
import app.days.DaysAddViewModel;
import app.days.DaysAddViewModelProvider;
import app.days.DaysViewModel;
import app.days.DaysViewModelProvider;
import app.landmark.LandmarkViewModel;
import app.landmark.LandmarkViewModelFactory;
import app.more.MoreViewModel;
import app.more.MoreViewModelFactory;
import app.notice.animation.NoticeViewModel;
import app.notice.animation.NoticeViewModelFactory;
import app.onboard.page.EditViewModelProvider;
import app.onboard.page.OnboardPagerViewModel;
import app.purchase.PurchaseViewModel;
import app.purchase.PurchaseViewModel_Factory;
import app.register.viewmodel.RegisterViewModel;
import app.register.viewmodel.RegisterViewModel_Factory;
import app.status.StatusViewModel;
import app.status.TasksViewModelProvider;
import app.ui.timeline.TimelineViewModel;
import app.timeline.TimelineViewModelProvider;
import app.ui.tasks.TasksViewModelFactory;
import app.ui.tasks.TasksViewModel;
import com.google.common.collect.ImmutableMap;
import dagger.android.AndroidInjector;
import dev.lordeza.maru.view.status.StatusFragment;
import javax.inject.Provider;

public final class StatusMembersInjector implements AndroidInjector {

    /**
     * Supplies repositoryProvider, analyticsProvider and createInjectorMap, the only outside
     * bindings this injector reads.
     */
    public final AppComponent appComponent;
    /**
     * Written once by initialize and read by inject. The class in each field's type argument is
     * its key in the map, so editViewModelProvider is stored under OnboardPagerViewModel.class.
     */
    public Provider<HomeViewModel> onboardViewModelProvider;
    public Provider<OnboardPagerViewModel> editViewModelProvider;
    public Provider<IntroViewModel> introViewModelProvider;
    public Provider<LandmarkViewModel> landmarkViewModelFactory;
    public Provider<StatusViewModel> tasksViewModelProvider;
    public Provider<DaysViewModel> daysViewModelProvider;
    public Provider<EditViewModel> landmarkViewModelProvider;
    public Provider<TimelineViewModel> timelineViewModelProvider;
    public Provider<MoreViewModel> moreViewModelFactoryProvider;
    public Provider<RegisterViewModel> registerViewModelFactory;
    public Provider<NoticeViewModel> noticeViewModelFactory;
    public Provider<DaysAddViewModel> daysAddViewModelProvider;
    public Provider<TasksViewModel> tasksViewModelFactory;
    public Provider<PurchaseViewModel> purchaseViewModelFactory;

    /**
     * Only appComponent is retained from the arguments; inject receives the fragment on its own.
     */
    public StatusMembersInjector(
            AppComponent appComponent,
            StatusFragment statusFragment,
            ComponentModule componentModule) {
        // appComponent must be set before initialize, whose every line reads
        // appComponent.repositoryProvider and would otherwise throw NullPointerException.
        this.appComponent = appComponent;
        initialize();
    }

    private void initialize() {
        // Every provider shares the one repository provider; the HomeViewModel and
        // PurchaseViewModel providers also take FirebaseAuthProvider.InstanceHolder.INSTANCE.
        this.onboardViewModelProvider = new OnboardViewModelProvider(appComponent.repositoryProvider, FirebaseAuthProvider.InstanceHolder.INSTANCE);
        this.timelineViewModelProvider = new TimelineViewModelProvider(appComponent.repositoryProvider);
        this.registerViewModelFactory = new RegisterViewModel_Factory(appComponent.repositoryProvider);
        this.editViewModelProvider = new EditViewModelProvider(appComponent.repositoryProvider);
        this.tasksViewModelFactory = new TasksViewModelFactory(appComponent.repositoryProvider);
        this.tasksViewModelProvider = new TasksViewModelProvider(appComponent.repositoryProvider);
        this.landmarkViewModelFactory = new LandmarkViewModelFactory(appComponent.repositoryProvider);
        this.daysViewModelProvider = new DaysViewModelProvider(appComponent.repositoryProvider);
        this.daysAddViewModelProvider = new DaysAddViewModelProvider(appComponent.repositoryProvider);
        this.noticeViewModelFactory = new NoticeViewModelFactory(appComponent.repositoryProvider);
        this.landmarkViewModelProvider = new LandmarkViewModelProvider(appComponent.repositoryProvider);
        this.moreViewModelFactoryProvider = new MoreViewModelFactory(appComponent.repositoryProvider);
        this.purchaseViewModelFactory = new PurchaseViewModel_Factory(appComponent.repositoryProvider, FirebaseAuthProvider.InstanceHolder.INSTANCE);
        this.introViewModelProvider = new LandmarkViewModelFactoryProvider(appComponent.repositoryProvider);
    }

    @Override
    public void inject(Object instance) {
        // A non-StatusFragment argument throws ClassCastException at this cast.
        StatusFragment instance2 = (StatusFragment) instance;
        DaggerFragment_MembersInjector.injectAndroidInjector(instance2, appComponent.createInjectorMap());
        // The analytics provider is queried anew on each inject, and the fragment keeps whatever
        // instance it returns.
        instance2.firebaseAnalytics = appComponent.analyticsProvider.get();
        // view model providers keyed by view model class
        ImmutableMap viewModelFactory = ImmutableMap.builderWithExpectedSize(14)
                .put(HomeViewModel.class, this.onboardViewModelProvider)
                .put(TimelineViewModel.class, this.timelineViewModelProvider)
                .put(RegisterViewModel.class, this.registerViewModelFactory)
                .put(OnboardPagerViewModel.class, this.editViewModelProvider)
                .put(TasksViewModel.class, this.tasksViewModelFactory)
                .put(StatusViewModel.class, this.tasksViewModelProvider)
                .put(LandmarkViewModel.class, this.landmarkViewModelFactory)
                .put(DaysViewModel.class, this.daysViewModelProvider)
                .put(DaysAddViewModel.class, this.daysAddViewModelProvider)
                .put(NoticeViewModel.class, this.noticeViewModelFactory)
                .put(EditViewModel.class, this.landmarkViewModelProvider)
                .put(MoreViewModel.class, this.moreViewModelFactoryProvider)
                .put(PurchaseViewModel.class, this.purchaseViewModelFactory)
                .put(IntroViewModel.class, this.introViewModelProvider)
                .build();
        // The map's build throws on duplicate keys or null providers; the expected size of 14
        // matches the fourteen entries and only sizes the builder. Each inject call replaces the
        // fragment's factory with a new ViewModelFactory over a new map.
        instance2.viewModelFactory = new ViewModelFactory(viewModelFactory);
    }
}
