/*
 * Wires a MoreFragment for injection. The constructor turns the component's repository provider
 * into fourteen view model providers and keeps them in fields. inject then sets the fragment's
 * injector map, analytics, auth and sign-in client from the component. It also gives the fragment
 * a ViewModelFactory keyed by view model class over those same providers. The providers are the
 * only state this class builds, and inject only reads them, so inject can run any number of times
 * after construction. MoreFragmentFactory creates one injector per fragment.
 */
package app.injection;

import javax.inject.Provider;
import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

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
import app.ui.timeline.TimelineViewModel;
import app.timeline.TimelineViewModelProvider;
import app.ui.tasks.TasksViewModelFactory;
import app.ui.tasks.TasksViewModel;
import app.ui.BindingAdapters;
import dev.lordeza.maru.view.more.MoreFragment;
import com.google.common.collect.ImmutableMap;

/**
 * Injects a MoreFragment with the injector map, analytics, the sign-in pair that IntroMembersInjector
 * also sets, and a factory over fourteen view model providers. The Home injector builds the same set.
 */
public final class MoreFragmentInjector implements AndroidInjector {
    /**
     * Supplies the repository provider, the analytics provider, the application and the injector
     * map. The constructor reads it, and so does every inject call.
     */
    public final AppComponent appComponent;
    /**
     * The fourteen provider fields are public and not final, but in this class only the
     * constructor writes them. inject puts each one in the map under its view model's class.
     */
    public Provider<HomeViewModel> homeViewModelProvider;
    public Provider<TimelineViewModel> timelineViewModelProvider;
    public Provider<RegisterViewModel> registerViewModelProvider;
    public Provider<OnboardPagerViewModel> onboardPagerViewModelProvider;
    public Provider<TasksViewModel> tasksViewModelProvider;
    public Provider<StatusViewModel> statusViewModelProvider;
    public Provider<LandmarkViewModel> landmarkViewModelProvider;
    public Provider<DaysViewModel> daysViewModelProvider;
    public Provider<DaysAddViewModel> daysAddViewModelProvider;
    public Provider<NoticeViewModel> noticeViewModelProvider;
    public Provider<EditViewModel> editViewModelProvider;
    public Provider<MoreViewModel> moreViewModelProvider;
    public Provider<PurchaseViewModel> purchaseViewModelProvider;
    public Provider<IntroViewModel> introViewModelProvider;

    /**
     * Builds each provider once. They are kept for the injector's lifetime and shared by every
     * injection it performs.
     */
    public MoreFragmentInjector(AppComponent appComponent, MoreFragment fragment, ComponentModule marker) {
        this.appComponent = appComponent;

        // Slots follow the field, not the provider's class name: OnboardViewModelProvider creates
        // the HomeViewModel, and TasksViewModelFactory fills TasksViewModel. This line and
        // the purchase line are the only ones that also take the FirebaseAuthProvider instance.
        this.homeViewModelProvider = new OnboardViewModelProvider(appComponent.repositoryProvider, FirebaseAuthProvider.InstanceHolder.INSTANCE);
        // From here on, each provider takes only the repository provider, so all fourteen view
        // models are built from the same appComponent.repositoryProvider.
        this.timelineViewModelProvider = new TimelineViewModelProvider(appComponent.repositoryProvider);
        this.registerViewModelProvider = new RegisterViewModel_Factory(appComponent.repositoryProvider);
        // EditViewModelProvider fills the OnboardPagerViewModel slot.
        this.onboardPagerViewModelProvider = new EditViewModelProvider(appComponent.repositoryProvider);
        this.tasksViewModelProvider = new TasksViewModelFactory(appComponent.repositoryProvider);
        // TasksViewModelProvider fills the StatusViewModel slot, not the tasks slot set just
        // above.
        this.statusViewModelProvider = new TasksViewModelProvider(appComponent.repositoryProvider);
        this.landmarkViewModelProvider = new LandmarkViewModelFactory(appComponent.repositoryProvider);
        this.daysViewModelProvider = new DaysViewModelProvider(appComponent.repositoryProvider);
        this.daysAddViewModelProvider = new DaysAddViewModelProvider(appComponent.repositoryProvider);
        this.noticeViewModelProvider = new NoticeViewModelFactory(appComponent.repositoryProvider);
        // LandmarkViewModelProvider fills the EditViewModel slot, while LandmarkViewModelFactory
        // above fills the LandmarkViewModel slot.
        this.editViewModelProvider = new LandmarkViewModelProvider(appComponent.repositoryProvider);
        this.moreViewModelProvider = new MoreViewModelFactory(appComponent.repositoryProvider);
        this.purchaseViewModelProvider = new PurchaseViewModel_Factory(appComponent.repositoryProvider, FirebaseAuthProvider.InstanceHolder.INSTANCE);
        // LandmarkViewModelFactoryProvider fills the IntroViewModel slot.
        this.introViewModelProvider = new LandmarkViewModelFactoryProvider(appComponent.repositoryProvider);
    }

    /**
     * Each call overwrites the fragment's injected fields, so injecting twice leaves the second
     * call's values. For example, when the fragment later asks its factory for MoreViewModel, the
     * lookup finds MoreViewModel.class and MoreViewModelFactory's get builds the instance from the
     * repository provider.
     */
    @Override
    public void inject(Object instance) {
        // The cast rejects any instance that is not a MoreFragment.
        MoreFragment fragment = (MoreFragment) instance;

        // The component builds a new injector map for this call, and the library's members
        // injector stores it in the fragment as the injector it exposes.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponent.createInjectorMap());
        // Analytics is fetched from the component's provider on every injection and is not cached
        // in this injector.
        fragment.firebaseAnalytics = appComponent.analyticsProvider.get();
        // The auth instance comes from a static call, and the sign-in client is built from the
        // component's application on each injection, as for the intro screen.
        fragment.auth = FirebaseAuthProvider.provideFirebaseAuth();
        fragment.signInClient = BindingAdapters.provideSignInClient(appComponent.application);
        // Each view model class mapped to the provider that creates it
        ImmutableMap map = ImmutableMap.builderWithExpectedSize(14)
                .put(HomeViewModel.class, homeViewModelProvider)
                .put(TimelineViewModel.class, timelineViewModelProvider)
                .put(RegisterViewModel.class, registerViewModelProvider)
                .put(OnboardPagerViewModel.class, onboardPagerViewModelProvider)
                .put(TasksViewModel.class, tasksViewModelProvider)
                .put(StatusViewModel.class, statusViewModelProvider)
                .put(LandmarkViewModel.class, landmarkViewModelProvider)
                .put(DaysViewModel.class, daysViewModelProvider)
                .put(DaysAddViewModel.class, daysAddViewModelProvider)
                .put(NoticeViewModel.class, noticeViewModelProvider)
                .put(EditViewModel.class, editViewModelProvider)
                .put(MoreViewModel.class, moreViewModelProvider)
                .put(PurchaseViewModel.class, purchaseViewModelProvider)
                .put(IntroViewModel.class, introViewModelProvider)
                .build();

        // Rebuilt on each call from the same providers. The 14 handed to builderWithExpectedSize equals the number
        // of .b entries, so adding a view model means a new field, a constructor line and an
        // entry.
        fragment.viewModelFactory = new ViewModelFactory(map);
    }
}
