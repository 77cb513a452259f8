/*
 * Injects a PurchaseFragment with its Android injector, analytics object, a BillingManager and a
 * ViewModelFactory mapping fourteen view model classes to providers. The fourteen providers are
 * created once in the constructor over the component's repository provider. Each inject then
 * builds a new coroutine scope holder, billing manager, ImmutableMap and factory around those same
 * providers. The constructor must run first, and public provider fields reassigned afterwards
 * change what later factories hold.
 */
package app.injection;

import javax.inject.Provider;
import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import android.app.Application;
import android.content.Context;

import app.billing.BillingManager;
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
import app.ui.CoroutineScopeHolder;
import app.ui.tasks.TasksViewModelFactory;
import app.ui.tasks.TasksViewModel;
import dev.lordeza.maru.view.purchase.PurchaseFragment;
import com.google.common.collect.ImmutableMap;

public final class PurchaseFragmentInjector implements AndroidInjector {
    /**
     * Supplies the repository provider to the constructor, and the injector map, analytics
     * provider and Application to inject.
     */
    public final AppComponent appComponent;
    /**
     * Each provider field is assigned in the constructor and read by every inject; a null one
     * would make the builder's put throw NullPointerException.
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
     * Only the home and purchase providers receive the FirebaseAuthProvider instance besides the
     * repository provider; the other twelve take the repository provider alone.
     */
    public PurchaseFragmentInjector(AppComponent appComponent, PurchaseFragment fragment, ComponentModule marker) {
        this.appComponent = appComponent;

        // Which view model a provider serves is set by the field it lands in:
        // OnboardViewModelProvider fills the HomeViewModel slot.
        this.homeViewModelProvider = new OnboardViewModelProvider(appComponent.repositoryProvider, FirebaseAuthProvider.InstanceHolder.INSTANCE);
        this.timelineViewModelProvider = new TimelineViewModelProvider(appComponent.repositoryProvider);
        this.registerViewModelProvider = new RegisterViewModel_Factory(appComponent.repositoryProvider);
        // EditViewModelProvider fills the OnboardPagerViewModel slot.
        this.onboardPagerViewModelProvider = new EditViewModelProvider(appComponent.repositoryProvider);
        this.tasksViewModelProvider = new TasksViewModelFactory(appComponent.repositoryProvider);
        // TasksViewModelProvider serves StatusViewModel; TasksViewModel uses TasksViewModelFactory
        // above.
        this.statusViewModelProvider = new TasksViewModelProvider(appComponent.repositoryProvider);
        this.landmarkViewModelProvider = new LandmarkViewModelFactory(appComponent.repositoryProvider);
        this.daysViewModelProvider = new DaysViewModelProvider(appComponent.repositoryProvider);
        this.daysAddViewModelProvider = new DaysAddViewModelProvider(appComponent.repositoryProvider);
        this.noticeViewModelProvider = new NoticeViewModelFactory(appComponent.repositoryProvider);
        // LandmarkViewModelProvider serves EditViewModel, not LandmarkViewModel.
        this.editViewModelProvider = new LandmarkViewModelProvider(appComponent.repositoryProvider);
        this.moreViewModelProvider = new MoreViewModelFactory(appComponent.repositoryProvider);
        this.purchaseViewModelProvider = new PurchaseViewModel_Factory(appComponent.repositoryProvider, FirebaseAuthProvider.InstanceHolder.INSTANCE);
        // IntroViewModel comes from LandmarkViewModelFactoryProvider.
        this.introViewModelProvider = new LandmarkViewModelFactoryProvider(appComponent.repositoryProvider);
    }

    @Override
    public void inject(Object instance) {
        // A non-PurchaseFragment instance makes this cast throw ClassCastException.
        dev.lordeza.maru.view.purchase.PurchaseFragment fragment = (dev.lordeza.maru.view.purchase.PurchaseFragment) instance;

        // Dagger's generated members injector sets the fragment's Android injector to a fresh
        // createInjectorMap result.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponent.createInjectorMap());
        // The analytics object is fetched from the component's provider on each inject.
        fragment.firebaseAnalytics = appComponent.analyticsProvider.get();
        Application application = appComponent.application;
        // Each inject makes its own CoroutineScopeHolder and passes it only to the BillingManager
        // below, so two inject calls never share a scope.
        CoroutineScopeHolder scope = new CoroutineScopeHolder(null, 1);
        Context applicationContext = application.getApplicationContext();
        // The BillingManager gets the application context, not the fragment, and a new one
        // replaces any set by an earlier inject.
        fragment.billingManager = new BillingManager(applicationContext, scope);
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

        // The 14 passed to builderWithExpectedSize equals the number of .put entries. The map and this factory are
        // rebuilt on each call, but the providers inside them are the same instances each time.
        fragment.viewModelFactory = new ViewModelFactory(map);
    }
}
