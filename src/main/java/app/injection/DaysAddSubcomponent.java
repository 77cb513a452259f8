/*
 * Injects one DaysAddFragment. The constructor builds fourteen view model providers once. All of
 * them use the component's cached repository provider, and two also use the FirebaseAuth
 * singleton. inject() then gives the fragment a fresh dispatching injector, the cached analytics
 * object and a new ViewModelFactory whose map ties each view model class to one of those
 * providers. The bindings are identical to those in DaysSubcomponent and OnboardPagerComponent, so
 * a binding changed here needs the same change there to keep them matching.
 */
package app.injection;

import javax.inject.Provider;
import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import com.google.common.collect.ImmutableMap;

import dev.lordeza.maru.view.days.DaysAddFragment;

import app.home.HomeViewModel;
import app.home.OnboardViewModelProvider;
import app.register.viewmodel.RegisterViewModel;
import app.register.viewmodel.RegisterViewModel_Factory;
import app.onboard.page.OnboardPagerViewModel;
import app.onboard.page.EditViewModelProvider;
import app.landmark.LandmarkViewModel;
import app.landmark.LandmarkViewModelFactory;
import app.days.DaysViewModel;
import app.days.DaysViewModelProvider;
import app.days.DaysAddViewModel;
import app.days.DaysAddViewModelProvider;
import app.notice.animation.NoticeViewModel;
import app.notice.animation.NoticeViewModelFactory;
import app.edit.EditViewModel;
import app.edit.LandmarkViewModelProvider;
import app.more.MoreViewModel;
import app.more.MoreViewModelFactory;
import app.purchase.PurchaseViewModel;
import app.purchase.PurchaseViewModel_Factory;
import app.intro.IntroViewModel;
import app.intro.LandmarkViewModelFactoryProvider;
import app.ui.tasks.TasksViewModel;
import app.ui.tasks.TasksViewModelFactory;
import app.ui.timeline.TimelineViewModel;
import app.timeline.TimelineViewModelProvider;
import app.status.StatusViewModel;
import app.status.TasksViewModelProvider;

public final class DaysAddSubcomponent implements AndroidInjector {
    public final AppComponent appComponent;

    /**
     * Fourteen providers, one per view model class. inject() matches each to a class by its
     * declared type, not its name, so noticeViewModelProvider serves RegisterViewModel and
     * sortViewModelProvider serves NoticeViewModel.
     */
    public Provider<HomeViewModel> onboardViewModelProvider;
    public Provider<TimelineViewModel> timelineViewModelProvider;
    public Provider<RegisterViewModel> noticeViewModelProvider;
    public Provider<OnboardPagerViewModel> editViewModelProvider;
    /**
     * Holds TasksViewModel, while tasksViewModelProvider on the next line holds StatusViewModel.
     */
    public Provider<TasksViewModel> statusViewModelProvider;
    public Provider<StatusViewModel> tasksViewModelProvider;
    /**
     * Serves LandmarkViewModel; EditViewModel comes from landmarkViewModelProvider.
     */
    public Provider<LandmarkViewModel> inputViewModelProvider;
    public Provider<DaysViewModel> daysViewModelProvider;
    public Provider<DaysAddViewModel> daysAddViewModelProvider;
    public Provider<NoticeViewModel> sortViewModelProvider;
    public Provider<EditViewModel> landmarkViewModelProvider;
    public Provider<MoreViewModel> moreViewModelProvider;
    public Provider<PurchaseViewModel> settingViewModelProvider;
    /**
     * Serves IntroViewModel; PurchaseViewModel comes from settingViewModelProvider above.
     */
    public Provider<IntroViewModel> purchaseViewModelProvider;

    /**
     * Providers are created here once per subcomponent, so each later inject() only wraps the same
     * objects in a new map.
     */
    public DaysAddSubcomponent(AppComponent appComponent, DaysAddFragment arg, ComponentModule module) {
        this.appComponent = appComponent;
        initialize(arg);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DaysAddFragment arg) {
        // One of two providers given the FirebaseAuth singleton as well as the repository; it
        // backs HomeViewModel.
        this.onboardViewModelProvider =
        new OnboardViewModelProvider(
                appComponent.repositoryProvider,
                FirebaseAuthProvider.InstanceHolder.INSTANCE
        );

        this.timelineViewModelProvider =
                new TimelineViewModelProvider(
                        appComponent.repositoryProvider
                );

        this.noticeViewModelProvider =
                new RegisterViewModel_Factory(
                        appComponent.repositoryProvider
                );

        // An EditViewModelProvider, yet inject() binds it to OnboardPagerViewModel.
        this.editViewModelProvider =
                new EditViewModelProvider(
                        appComponent.repositoryProvider
                );

        this.statusViewModelProvider =
                new TasksViewModelFactory(
                        appComponent.repositoryProvider
                );

        this.tasksViewModelProvider =
                new TasksViewModelProvider(
                        appComponent.repositoryProvider
                );

        this.inputViewModelProvider =
                new LandmarkViewModelFactory(
                        appComponent.repositoryProvider
                );

        this.daysViewModelProvider =
                new DaysViewModelProvider(
                        appComponent.repositoryProvider
                );

        this.daysAddViewModelProvider =
                new DaysAddViewModelProvider(
                        appComponent.repositoryProvider
                );

        this.sortViewModelProvider =
                new NoticeViewModelFactory(
                        appComponent.repositoryProvider
                );

        // A LandmarkViewModelProvider, which inject() binds to EditViewModel.
        this.landmarkViewModelProvider =
                new LandmarkViewModelProvider(
                        appComponent.repositoryProvider
                );

        this.moreViewModelProvider =
                new MoreViewModelFactory(
                        appComponent.repositoryProvider
                );

        // The second provider that also receives FirebaseAuth; it is bound to PurchaseViewModel.
        this.settingViewModelProvider =
                new PurchaseViewModel_Factory(
                        appComponent.repositoryProvider,
                        FirebaseAuthProvider.InstanceHolder.INSTANCE
                );

        this.purchaseViewModelProvider =
                new LandmarkViewModelFactoryProvider(
                        appComponent.repositoryProvider
                );

    }

    @Override
    public void inject(Object c) {
        // Any object other than a DaysAddFragment throws ClassCastException here.
        DaysAddFragment instance = (DaysAddFragment) c;
        // Gives the fragment its own dispatching injector, so fragments it hosts can be injected
        // from the component's twenty-three factories.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.createInjectorMap());
        // analyticsProvider is cached in the component, so every injected fragment receives the
        // same analytics object.
        instance.firebaseAnalytics = appComponent.analyticsProvider.get();
        // Each call builds a new map and factory around the providers created once in
        // initialize(). The 14 equals the number of .put(...) entries below.
        instance.viewModelFactory = new ViewModelFactory(
                ImmutableMap.builderWithExpectedSize(14)
                        .put(HomeViewModel.class, onboardViewModelProvider)
                        .put(TimelineViewModel.class, timelineViewModelProvider)
                        .put(RegisterViewModel.class, noticeViewModelProvider)
                        .put(OnboardPagerViewModel.class, editViewModelProvider)
                        .put(TasksViewModel.class, statusViewModelProvider)
                        .put(StatusViewModel.class, tasksViewModelProvider)
                        .put(LandmarkViewModel.class, inputViewModelProvider)
                        .put(DaysViewModel.class, daysViewModelProvider)
                        .put(DaysAddViewModel.class, daysAddViewModelProvider)
                        .put(NoticeViewModel.class, sortViewModelProvider)
                        .put(EditViewModel.class, landmarkViewModelProvider)
                        .put(MoreViewModel.class, moreViewModelProvider)
                        .put(PurchaseViewModel.class, settingViewModelProvider)
                        .put(IntroViewModel.class, purchaseViewModelProvider)
                        .build()
        );
    }
}
