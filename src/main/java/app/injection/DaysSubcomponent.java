package app.injection;

import dev.lordeza.maru.view.days.DaysFragment;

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
import app.ui.ads2.RotateSelectionViewModel;
import app.ui.ads2.AdViewModelFactory;
import app.timeline.TimelineViewModel;
import app.timeline.TimelineViewModelProvider;
import app.status.StatusViewModel;
import app.status.TasksViewModelProvider;

/**
 * Injects a DaysFragment with the injector map, the analytics instance and the same 14 view-model
 * bindings as DaysAddSubcomponent.
 */
public final class DaysSubcomponent implements g.a.a {
    public final AppComponent appComponent;

    /**
     * Names do not match contents; a() keys each field by its declared type. For example,
     * statusViewModelProvider serves RotateSelectionViewModel and settingViewModelProvider serves
     * PurchaseViewModel.
     */
    public j.a.a<HomeViewModel> onboardViewModelProvider;
    public j.a.a<TimelineViewModel> timelineViewModelProvider;
    public j.a.a<RegisterViewModel> noticeViewModelProvider;
    public j.a.a<OnboardPagerViewModel> editViewModelProvider;
    public j.a.a<RotateSelectionViewModel> statusViewModelProvider;
    public j.a.a<StatusViewModel> tasksViewModelProvider;
    public j.a.a<LandmarkViewModel> inputViewModelProvider;
    public j.a.a<DaysViewModel> daysViewModelProvider;
    public j.a.a<DaysAddViewModel> daysAddViewModelProvider;
    public j.a.a<NoticeViewModel> sortViewModelProvider;
    public j.a.a<EditViewModel> landmarkViewModelProvider;
    public j.a.a<MoreViewModel> moreViewModelProvider;
    public j.a.a<PurchaseViewModel> settingViewModelProvider;
    public j.a.a<IntroViewModel> purchaseViewModelProvider;

    /**
     * initialize() fills every provider field before construction ends, so a() can rely on them
     * being set.
     */
    public DaysSubcomponent(AppComponent appComponent, DaysFragment arg, ComponentModule module) {
        this.appComponent = appComponent;
        initialize(arg);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DaysFragment arg) {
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

        this.editViewModelProvider =
                new EditViewModelProvider(
                        appComponent.repositoryProvider
                );

        this.statusViewModelProvider =
                new AdViewModelFactory(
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

        this.landmarkViewModelProvider =
                new LandmarkViewModelProvider(
                        appComponent.repositoryProvider
                );

        this.moreViewModelProvider =
                new MoreViewModelFactory(
                        appComponent.repositoryProvider
                );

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
    public void a(Object c) {
        // A non-DaysFragment argument throws ClassCastException at this cast.
        DaysFragment instance = (DaysFragment) c;
        // The injector map is rebuilt on each call. The analytics value is read from the app
        // component's shared provider.
        instance.injector = appComponent.createInjectorMap();
        instance.firebaseAnalytics = appComponent.analyticsProvider.get();
        // Each injection builds a new map and factory, reusing the providers created in
        // initialize(). The 14 matches the count of .b(...) bindings that follow.
        instance.viewModelFactory = new ViewModelFactory(
                f.h.c.b.d_2.a(14)
                        .b(HomeViewModel.class, onboardViewModelProvider)
                        .b(TimelineViewModel.class, timelineViewModelProvider)
                        .b(RegisterViewModel.class, noticeViewModelProvider)
                        .b(OnboardPagerViewModel.class, editViewModelProvider)
                        .b(RotateSelectionViewModel.class, statusViewModelProvider)
                        .b(StatusViewModel.class, tasksViewModelProvider)
                        .b(LandmarkViewModel.class, inputViewModelProvider)
                        .b(DaysViewModel.class, daysViewModelProvider)
                        .b(DaysAddViewModel.class, daysAddViewModelProvider)
                        .b(NoticeViewModel.class, sortViewModelProvider)
                        .b(EditViewModel.class, landmarkViewModelProvider)
                        .b(MoreViewModel.class, moreViewModelProvider)
                        .b(PurchaseViewModel.class, settingViewModelProvider)
                        .b(IntroViewModel.class, purchaseViewModelProvider)
                        .a()
        );
    }
}
