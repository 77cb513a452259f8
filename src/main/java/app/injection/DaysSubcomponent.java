/*
 * Injects one DaysFragment. The constructor builds fourteen view model providers once over the
 * component's cached repository provider, and the HomeViewModel and PurchaseViewModel providers
 * also get the FirebaseAuth singleton. inject() then sets the fragment's dispatching injector, the
 * cached analytics object and a fresh ViewModelFactory over those providers. The wiring matches
 * DaysAddSubcomponent except for the fragment type, so a binding changed in one needs the same
 * change in the other.
 */
package app.injection;

import javax.inject.Provider;
import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import com.google.common.collect.ImmutableMap;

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
import app.ui.tasks.TasksViewModel;
import app.ui.tasks.TasksViewModelFactory;
import app.ui.timeline.TimelineViewModel;
import app.timeline.TimelineViewModelProvider;
import app.status.StatusViewModel;
import app.status.TasksViewModelProvider;

public final class DaysSubcomponent implements AndroidInjector {
    public final AppComponent appComponent;

    /**
     * Names do not match contents; a() keys each field by its declared type. For example,
     * statusViewModelProvider serves TasksViewModel and settingViewModelProvider serves
     * PurchaseViewModel.
     */
    public Provider<HomeViewModel> onboardViewModelProvider;
    public Provider<TimelineViewModel> timelineViewModelProvider;
    /**
     * Serves RegisterViewModel.
     */
    public Provider<RegisterViewModel> noticeViewModelProvider;
    /**
     * Serves OnboardPagerViewModel through an EditViewModelProvider.
     */
    public Provider<OnboardPagerViewModel> editViewModelProvider;
    public Provider<TasksViewModel> statusViewModelProvider;
    /**
     * Serves StatusViewModel through a TasksViewModelProvider.
     */
    public Provider<StatusViewModel> tasksViewModelProvider;
    /**
     * Serves LandmarkViewModel.
     */
    public Provider<LandmarkViewModel> inputViewModelProvider;
    public Provider<DaysViewModel> daysViewModelProvider;
    public Provider<DaysAddViewModel> daysAddViewModelProvider;
    /**
     * Serves NoticeViewModel.
     */
    public Provider<NoticeViewModel> sortViewModelProvider;
    /**
     * Serves EditViewModel through a LandmarkViewModelProvider.
     */
    public Provider<EditViewModel> landmarkViewModelProvider;
    public Provider<MoreViewModel> moreViewModelProvider;
    public Provider<PurchaseViewModel> settingViewModelProvider;
    /**
     * Serves IntroViewModel.
     */
    public Provider<IntroViewModel> purchaseViewModelProvider;

    /**
     * All providers are built here once per subcomponent, so repeated inject() calls share them. A
     * null component fails inside initialize() when its repository provider is read.
     */
    public DaysSubcomponent(AppComponent appComponent, DaysFragment arg, ComponentModule module) {
        this.appComponent = appComponent;
        initialize(arg);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DaysFragment arg) {
        // Built with the repository and the FirebaseAuth singleton, and bound to HomeViewModel.
        this.onboardViewModelProvider =
                new OnboardViewModelProvider(
                        appComponent.repositoryProvider,
                        FirebaseAuthProvider.InstanceHolder.INSTANCE
                );

        // Takes only the repository, as do all providers in this method except the HomeViewModel
        // and PurchaseViewModel ones.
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

        this.landmarkViewModelProvider =
                new LandmarkViewModelProvider(
                        appComponent.repositoryProvider
                );

        this.moreViewModelProvider =
                new MoreViewModelFactory(
                        appComponent.repositoryProvider
                );

        // The only other provider in this method that also receives FirebaseAuth.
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
        // Throws ClassCastException for anything other than a DaysFragment.
        DaysFragment instance = (DaysFragment) c;
        // Each fragment gets its own dispatching injector over the component's twenty-three
        // factories, which it uses for fragments it hosts.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.createInjectorMap());
        // The same cached analytics object is given to every injected fragment.
        instance.firebaseAnalytics = appComponent.analyticsProvider.get();
        // Each injection builds a new map and factory, reusing the providers created in
        // initialize(). The 14 matches the count of .put(...) bindings that follow.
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
