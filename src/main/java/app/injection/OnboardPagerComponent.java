package app.injection;

import dev.lordeza.maru.view.onboard.page.OnboardPagerFragment;
import app.data.repository.DataRepository;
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
 * Injects an OnboardPagerFragment with the app-wide injector map and a ViewModelFactory over 14
 * view-model providers.
 */
public final class OnboardPagerComponent implements g.a.a {
    public final AppComponent appComponent;
    public j.a.a<HomeViewModel> homeViewModelProvider;
    public j.a.a<TimelineViewModel> timelineViewModelProvider;
    public j.a.a<RegisterViewModel> registerViewModelProvider;
    public j.a.a<OnboardPagerViewModel> onboardPagerViewModelProvider;
    public j.a.a<RotateSelectionViewModel> rotateSelectionViewModelProvider;
    public j.a.a<StatusViewModel> statusViewModelProvider;
    public j.a.a<LandmarkViewModel> landmarkViewModelProvider;
    public j.a.a<DaysViewModel> daysViewModelProvider;
    public j.a.a<DaysAddViewModel> daysAddViewModelProvider;
    public j.a.a<NoticeViewModel> noticeViewModelProvider;
    public j.a.a<EditViewModel> editViewModelProvider;
    public j.a.a<MoreViewModel> moreViewModelProvider;
    public j.a.a<PurchaseViewModel> purchaseViewModelProvider;
    public j.a.a<IntroViewModel> introViewModelProvider;

    /**
     * Providers are created once here and reused by every a() call on this component. All 14 wrap
     * appComponent.repositoryProvider, and the home and purchase providers also take the
     * FirebaseAuthProvider singleton.
     */
    public OnboardPagerComponent(AppComponent appComponent, OnboardPagerFragment fragment, ComponentModule module) {
        this.appComponent = appComponent;
        j.a.a<DataRepository> repositoryProvider = appComponent.repositoryProvider;
        FirebaseAuthProvider authProvider = FirebaseAuthProvider.InstanceHolder.INSTANCE;
        homeViewModelProvider = new OnboardViewModelProvider(repositoryProvider, authProvider);
        timelineViewModelProvider = new TimelineViewModelProvider(repositoryProvider);
        registerViewModelProvider = new RegisterViewModel_Factory(repositoryProvider);
        onboardPagerViewModelProvider = new EditViewModelProvider(repositoryProvider);
        rotateSelectionViewModelProvider = new AdViewModelFactory(repositoryProvider);
        statusViewModelProvider = new TasksViewModelProvider(repositoryProvider);
        landmarkViewModelProvider = new LandmarkViewModelFactory(repositoryProvider);
        daysViewModelProvider = new DaysViewModelProvider(repositoryProvider);
        daysAddViewModelProvider = new DaysAddViewModelProvider(repositoryProvider);
        noticeViewModelProvider = new NoticeViewModelFactory(repositoryProvider);
        editViewModelProvider = new LandmarkViewModelProvider(repositoryProvider);
        moreViewModelProvider = new MoreViewModelFactory(repositoryProvider);
        purchaseViewModelProvider = new PurchaseViewModel_Factory(repositoryProvider, authProvider);
        introViewModelProvider = new LandmarkViewModelFactoryProvider(repositoryProvider);
    }

    @Override
    public void a(Object o) {
        // Any argument other than an OnboardPagerFragment fails the cast with ClassCastException.
        OnboardPagerFragment fragment = (OnboardPagerFragment) o;
        // The injector map is rebuilt on each call rather than kept.
        fragment.injector = appComponent.createInjectorMap();
        // The 14 equals the number of bindings added below. Keys are view-model classes, each
        // bound to the matching field.
        f.h.c.b.d_2.a builder = f.h.c.b.d_2.a(14);
        builder.b(HomeViewModel.class, homeViewModelProvider);
        builder.b(TimelineViewModel.class, timelineViewModelProvider);
        builder.b(RegisterViewModel.class, registerViewModelProvider);
        builder.b(OnboardPagerViewModel.class, onboardPagerViewModelProvider);
        builder.b(RotateSelectionViewModel.class, rotateSelectionViewModelProvider);
        builder.b(StatusViewModel.class, statusViewModelProvider);
        builder.b(LandmarkViewModel.class, landmarkViewModelProvider);
        builder.b(DaysViewModel.class, daysViewModelProvider);
        builder.b(DaysAddViewModel.class, daysAddViewModelProvider);
        builder.b(NoticeViewModel.class, noticeViewModelProvider);
        builder.b(EditViewModel.class, editViewModelProvider);
        builder.b(MoreViewModel.class, moreViewModelProvider);
        builder.b(PurchaseViewModel.class, purchaseViewModelProvider);
        builder.b(IntroViewModel.class, introViewModelProvider);
        f.h.c.b.d_2 viewModelProviders = builder.a();
        // Only injector and viewModelFactory are assigned for this fragment; no firebaseAnalytics.
        fragment.viewModelFactory = new ViewModelFactory(viewModelProviders);
    }
}
