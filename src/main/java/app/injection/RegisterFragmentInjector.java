package app.injection;

import app.days.DaysAddViewModelProvider;
import app.days.DaysViewModel;
import app.days.DaysViewModelProvider;
import app.days.DaysAddViewModel;
import app.edit.EditViewModel;
import app.edit.LandmarkViewModelProvider;
import app.home.HomeViewModel;
import app.home.OnboardViewModelProvider;
import app.intro.IntroViewModel;
import app.intro.LandmarkViewModelFactoryProvider;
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
import app.timeline.TimelineViewModel;
import app.timeline.TimelineViewModelProvider;
import app.ui.ads2.AdViewModelFactory;
import app.ui.ads2.RotateSelectionViewModel;
import dev.lordeza.maru.view.register.RegisterFragment;
import f.h.c.b.d_2;

/**
 * Injects a RegisterFragment. Unlike the Home, Edit and Purchase injectors, it sets only the
 * injector map and the view model factory, though it holds the same fourteen view model providers.
 */
public final class RegisterFragmentInjector implements g.a.a {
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
     * Providers are created once per injector instance and reused by every call to a. Two
     * fragments injected by one injector therefore share them.
     */
    public RegisterFragmentInjector(AppComponent appComponent, dev.lordeza.maru.view.register.RegisterFragment fragment, AccessMarker marker) {
        this.appComponent = appComponent;

        // Each provider is stored under the view model its field names, whatever its own class
        // name says. For instance, LandmarkViewModelProvider serves EditViewModel and
        // LandmarkViewModelFactoryProvider serves IntroViewModel. Only the Home and Purchase
        // providers also get the FirebaseAuthProvider instance.
        this.homeViewModelProvider = new OnboardViewModelProvider(appComponent.repositoryProvider, FirebaseAuthProvider.InstanceHolder.INSTANCE);
        this.timelineViewModelProvider = new TimelineViewModelProvider(appComponent.repositoryProvider);
        this.registerViewModelProvider = new RegisterViewModel_Factory(appComponent.repositoryProvider);
        this.onboardPagerViewModelProvider = new EditViewModelProvider(appComponent.repositoryProvider);
        this.rotateSelectionViewModelProvider = new AdViewModelFactory(appComponent.repositoryProvider);
        this.statusViewModelProvider = new TasksViewModelProvider(appComponent.repositoryProvider);
        this.landmarkViewModelProvider = new LandmarkViewModelFactory(appComponent.repositoryProvider);
        this.daysViewModelProvider = new DaysViewModelProvider(appComponent.repositoryProvider);
        this.daysAddViewModelProvider = new DaysAddViewModelProvider(appComponent.repositoryProvider);
        this.noticeViewModelProvider = new NoticeViewModelFactory(appComponent.repositoryProvider);
        this.editViewModelProvider = new LandmarkViewModelProvider(appComponent.repositoryProvider);
        this.moreViewModelProvider = new MoreViewModelFactory(appComponent.repositoryProvider);
        this.purchaseViewModelProvider = new PurchaseViewModel_Factory(appComponent.repositoryProvider, FirebaseAuthProvider.InstanceHolder.INSTANCE);
        this.introViewModelProvider = new LandmarkViewModelFactoryProvider(appComponent.repositoryProvider);
    }

    @Override
    public void a(Object instance) {
        // An instance of any other type throws ClassCastException before injection starts.
        dev.lordeza.maru.view.register.RegisterFragment fragment = (dev.lordeza.maru.view.register.RegisterFragment) instance;

        fragment.injectorMap = appComponent.createInjectorMap();
        // Each view model class mapped to the provider that creates it
        d_2 map = d_2.a(14)
                .b(HomeViewModel.class, homeViewModelProvider)
                .b(TimelineViewModel.class, timelineViewModelProvider)
                .b(RegisterViewModel.class, registerViewModelProvider)
                .b(OnboardPagerViewModel.class, onboardPagerViewModelProvider)
                .b(RotateSelectionViewModel.class, rotateSelectionViewModelProvider)
                .b(StatusViewModel.class, statusViewModelProvider)
                .b(LandmarkViewModel.class, landmarkViewModelProvider)
                .b(DaysViewModel.class, daysViewModelProvider)
                .b(DaysAddViewModel.class, daysAddViewModelProvider)
                .b(NoticeViewModel.class, noticeViewModelProvider)
                .b(EditViewModel.class, editViewModelProvider)
                .b(MoreViewModel.class, moreViewModelProvider)
                .b(PurchaseViewModel.class, purchaseViewModelProvider)
                .b(IntroViewModel.class, introViewModelProvider)
                .a();

        // Keys must match the provider field types, and the 14 given to d_2.a equals the count of
        // .b entries. The map and factory are new on each call.
        fragment.viewModelFactory = new MapViewModelFactory(map);
    }
}
