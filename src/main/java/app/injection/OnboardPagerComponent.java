/*
 * Injects one OnboardPagerFragment with a dispatching injector and a ViewModelFactory. The
 * constructor creates fourteen view model providers once, all over the component's cached
 * repository provider, and the HomeViewModel and PurchaseViewModel providers also over the
 * FirebaseAuth singleton. inject() rebuilds the class-to-provider map on each call. Field names
 * here follow the view model each one serves, but the provider class behind a field does not
 * always match; for example, editViewModelProvider is a LandmarkViewModelProvider.
 */
package app.injection;

import javax.inject.Provider;
import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import com.google.common.collect.ImmutableMap;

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
import app.ui.tasks.TasksViewModel;
import app.ui.tasks.TasksViewModelFactory;
import app.ui.timeline.TimelineViewModel;
import app.timeline.TimelineViewModelProvider;
import app.status.StatusViewModel;
import app.status.TasksViewModelProvider;

public final class OnboardPagerComponent implements AndroidInjector {
    public final AppComponent appComponent;
    /**
     * Each field is named for the view model class it is keyed to in inject(), even where the
     * provider class behind it carries another name.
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
     * Providers are created once here, and every inject() call reuses them inside a new map.
     */
    public OnboardPagerComponent(AppComponent appComponent, OnboardPagerFragment fragment, ComponentModule module) {
        this.appComponent = appComponent;
        // Read into a local once, so all fourteen providers get the same cached repository
        // provider; the value is null if the component's constructor has not finished.
        Provider<DataRepository> repositoryProvider = appComponent.repositoryProvider;
        // The shared static provider, handed only to the HomeViewModel and PurchaseViewModel
        // providers.
        FirebaseAuthProvider authProvider = FirebaseAuthProvider.InstanceHolder.INSTANCE;
        homeViewModelProvider = new OnboardViewModelProvider(repositoryProvider, authProvider);
        timelineViewModelProvider = new TimelineViewModelProvider(repositoryProvider);
        registerViewModelProvider = new RegisterViewModel_Factory(repositoryProvider);
        // An EditViewModelProvider builds the OnboardPagerViewModel.
        onboardPagerViewModelProvider = new EditViewModelProvider(repositoryProvider);
        tasksViewModelProvider = new TasksViewModelFactory(repositoryProvider);
        // TasksViewModelProvider backs StatusViewModel, while TasksViewModelFactory on the line
        // above backs TasksViewModel.
        statusViewModelProvider = new TasksViewModelProvider(repositoryProvider);
        landmarkViewModelProvider = new LandmarkViewModelFactory(repositoryProvider);
        daysViewModelProvider = new DaysViewModelProvider(repositoryProvider);
        daysAddViewModelProvider = new DaysAddViewModelProvider(repositoryProvider);
        noticeViewModelProvider = new NoticeViewModelFactory(repositoryProvider);
        // LandmarkViewModelProvider backs EditViewModel; LandmarkViewModel comes from
        // LandmarkViewModelFactory.
        editViewModelProvider = new LandmarkViewModelProvider(repositoryProvider);
        moreViewModelProvider = new MoreViewModelFactory(repositoryProvider);
        purchaseViewModelProvider = new PurchaseViewModel_Factory(repositoryProvider, authProvider);
        // LandmarkViewModelFactoryProvider backs IntroViewModel.
        introViewModelProvider = new LandmarkViewModelFactoryProvider(repositoryProvider);
    }

    @Override
    public void inject(Object o) {
        // Any other type throws ClassCastException.
        OnboardPagerFragment fragment = (OnboardPagerFragment) o;
        // A new dispatching injector over the component's twenty-three factories, used for
        // fragments this one hosts.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponent.createInjectorMap());
        // The 14 presizes the builder for the puts below; build() throws IllegalArgumentException
        // if a class key repeats.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(14);
        builder.put(HomeViewModel.class, homeViewModelProvider);
        builder.put(TimelineViewModel.class, timelineViewModelProvider);
        builder.put(RegisterViewModel.class, registerViewModelProvider);
        builder.put(OnboardPagerViewModel.class, onboardPagerViewModelProvider);
        builder.put(TasksViewModel.class, tasksViewModelProvider);
        builder.put(StatusViewModel.class, statusViewModelProvider);
        builder.put(LandmarkViewModel.class, landmarkViewModelProvider);
        builder.put(DaysViewModel.class, daysViewModelProvider);
        builder.put(DaysAddViewModel.class, daysAddViewModelProvider);
        builder.put(NoticeViewModel.class, noticeViewModelProvider);
        builder.put(EditViewModel.class, editViewModelProvider);
        builder.put(MoreViewModel.class, moreViewModelProvider);
        builder.put(PurchaseViewModel.class, purchaseViewModelProvider);
        builder.put(IntroViewModel.class, introViewModelProvider);
        ImmutableMap viewModelProviders = builder.build();
        // Unlike the Days subcomponents, no analytics object is injected; only the injector and
        // this factory are set.
        fragment.viewModelFactory = new ViewModelFactory(viewModelProviders);
    }
}
