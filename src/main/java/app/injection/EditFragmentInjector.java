/*
 * Injects an EditFragment with its Android injector, an analytics object and a ViewModelFactory
 * that maps each of fourteen view model classes to a provider. The constructor builds those
 * providers once over the component's repository provider. Each inject call wraps the same
 * provider instances in a new ImmutableMap and factory. Because inject reads the public provider
 * fields at call time, a field reassigned after construction changes what later factories hold.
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
import dev.lordeza.maru.view.edit.EditFragment;
import com.google.common.collect.ImmutableMap;

public final class EditFragmentInjector implements AndroidInjector {
    /**
     * Read by the constructor for the repository provider and by inject for createInjectorMap and
     * the analytics provider.
     */
    public final AppComponent appComponent;
    /**
     * Each provider field is set once in the constructor and put into the map by every inject; a
     * null field would make the builder's put throw NullPointerException.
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
     * Twelve providers take only the repository provider; the home and purchase ones also take the
     * shared FirebaseAuthProvider instance.
     */
    public EditFragmentInjector(AppComponent appComponent, EditFragment fragment, ComponentModule marker) {
        this.appComponent = appComponent;

        // The field, not the provider's class name, sets which view model a provider serves:
        // OnboardViewModelProvider fills the HomeViewModel slot.
        this.homeViewModelProvider = new OnboardViewModelProvider(appComponent.repositoryProvider, FirebaseAuthProvider.InstanceHolder.INSTANCE);
        this.timelineViewModelProvider = new TimelineViewModelProvider(appComponent.repositoryProvider);
        this.registerViewModelProvider = new RegisterViewModel_Factory(appComponent.repositoryProvider);
        // EditViewModelProvider fills the OnboardPagerViewModel slot.
        this.onboardPagerViewModelProvider = new EditViewModelProvider(appComponent.repositoryProvider);
        this.tasksViewModelProvider = new TasksViewModelFactory(appComponent.repositoryProvider);
        // TasksViewModelProvider serves StatusViewModel; TasksViewModel comes from
        // TasksViewModelFactory on the line above.
        this.statusViewModelProvider = new TasksViewModelProvider(appComponent.repositoryProvider);
        this.landmarkViewModelProvider = new LandmarkViewModelFactory(appComponent.repositoryProvider);
        this.daysViewModelProvider = new DaysViewModelProvider(appComponent.repositoryProvider);
        this.daysAddViewModelProvider = new DaysAddViewModelProvider(appComponent.repositoryProvider);
        this.noticeViewModelProvider = new NoticeViewModelFactory(appComponent.repositoryProvider);
        // LandmarkViewModelProvider serves EditViewModel, while LandmarkViewModel uses
        // LandmarkViewModelFactory.
        this.editViewModelProvider = new LandmarkViewModelProvider(appComponent.repositoryProvider);
        this.moreViewModelProvider = new MoreViewModelFactory(appComponent.repositoryProvider);
        this.purchaseViewModelProvider = new PurchaseViewModel_Factory(appComponent.repositoryProvider, FirebaseAuthProvider.InstanceHolder.INSTANCE);
        // LandmarkViewModelFactoryProvider serves IntroViewModel.
        this.introViewModelProvider = new LandmarkViewModelFactoryProvider(appComponent.repositoryProvider);
    }

    @Override
    public void inject(Object instance) {
        // The cast throws ClassCastException if Dagger passes anything other than an EditFragment.
        dev.lordeza.maru.view.edit.EditFragment fragment = (dev.lordeza.maru.view.edit.EditFragment) instance;

        // Dagger's generated members injector stores the result of createInjectorMap as the
        // fragment's Android injector; createInjectorMap is called again on every inject.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponent.createInjectorMap());
        // Fetched from the component's analytics provider on each inject.
        fragment.firebaseAnalytics = appComponent.analyticsProvider.get();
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

        // A new map and factory are made on each call. The map holds 14 entries, matching the
        // number given to builderWithExpectedSize.
        fragment.viewModelFactory = new ViewModelFactory(map);
    }
}
