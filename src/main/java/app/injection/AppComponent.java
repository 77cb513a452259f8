/*
 * Builds the application-wide object graph and acts as the root injector. The constructor creates
 * twenty-three providers, each handing out an injector factory for one fragment class. It then
 * builds the data chain in dependency order: application, analytics, database, dispatcher, the
 * local, remote and Firebase data sources, and finally the repository. inject() installs on the
 * application a dispatching injector made by createInjectorMap(). Fragment subcomponents later
 * call createInjectorMap() again and read repositoryProvider and analyticsProvider from this
 * object, and the static helpers build view model creators over the shared repository provider.
 */
package app.injection;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dev.lordeza.maru.MaruApplication;
import dev.lordeza.maru.data.source.local.MaruDatabase;
import dev.lordeza.maru.view.backup.BackupFragment;
import dev.lordeza.maru.view.days.DaysAddFragment;
import dev.lordeza.maru.view.days.DaysFragment;
import dev.lordeza.maru.view.edit.EditDialogFragment;
import dev.lordeza.maru.view.edit.EditFragment;
import dev.lordeza.maru.view.home.HomeFragment;
import dev.lordeza.maru.view.input.InputFragment;
import dev.lordeza.maru.view.intro.IntroFragment;
import dev.lordeza.maru.view.landmark.LandmarkFragment;
import dev.lordeza.maru.view.more.MoreFragment;
import dev.lordeza.maru.view.notice.NoticeFragment;
import dev.lordeza.maru.view.notification.NotificationFragment;
import dev.lordeza.maru.view.onboard.page.OnboardPagerFragment;
import dev.lordeza.maru.view.order.OrderFragment;
import dev.lordeza.maru.view.present.PresentFragment;
import dev.lordeza.maru.view.purchase.PurchaseFragment;
import dev.lordeza.maru.view.register.RegisterFragment;
import dev.lordeza.maru.view.setting.SettingFragment;
import dev.lordeza.maru.view.sort.SortFragment;
import dev.lordeza.maru.view.splash.SplashFragment;
import dev.lordeza.maru.view.status.StatusFragment;
import dev.lordeza.maru.view.tasks.TasksFragment;
import dev.lordeza.maru.view.timeline.TimelineFragment;
import app.data.repository.DataRepository;
import app.data.repository.DataSource;
import app.data.repository.RepositoryImpl;
import app.data.repository.RepositoryImplProvider;
import app.input.InputViewModelCreator;
import app.sort.viewmodel.SortViewModelFactory;
import app.edit.EditDialogViewModelCreator;
import app.backup.BackupViewModelFactory;

/**
 * One instance owns every cached provider below. Subcomponents hold a reference to it and read its
 * fields when they are built or when they inject, so the constructor must have finished before any
 * subcomponent is created.
 */
public final class AppComponent implements AndroidInjector {
    /**
     * Set by the field initializer before the constructor body runs, so it is already non-null
     * when the factory providers receive this. DaysFactoryProvider, DaysAddFactoryProvider and
     * SortFactoryProvider read it when they build subcomponent factories.
     */
    public final AppComponent self = this;
    public final MaruApplication application;
    /**
     * First of twenty-three fields, each holding a provider whose get() returns an injector
     * factory for one fragment type; createInjectorMap() keys them by fragment class.
     */
    public Provider<?> homeFactoryProvider;
    public Provider<?> presentFactoryProvider;
    public Provider<?> splashFactoryProvider;
    public Provider<?> registerFactoryProvider;
    public Provider<?> onboardPagerFactoryProvider;
    public Provider<?> tasksFactoryProvider;
    public Provider<?> inputFactoryProvider;
    public Provider<?> statusFactoryProvider;
    public Provider<?> sortFactoryProvider;
    public Provider<?> landmarkFactoryProvider;
    public Provider<?> daysFactoryProvider;
    public Provider<?> daysAddFactoryProvider;
    public Provider<?> noticeFactoryProvider;
    public Provider<?> editFactoryProvider;
    public Provider<?> editDialogFactoryProvider;
    public Provider<?> moreFactoryProvider;
    public Provider<?> purchaseFactoryProvider;
    public Provider<?> backupFactoryProvider;
    public Provider<?> timelineFactoryProvider;
    public Provider<?> notificationFactoryProvider;
    public Provider<?> orderFactoryProvider;
    public Provider<?> settingFactoryProvider;
    public Provider<?> introFactoryProvider;
    /**
     * Always returns the application given to the constructor, and it feeds the analytics,
     * database and remote data source providers.
     */
    public Provider<MaruApplication> applicationProvider;
    /**
     * Wrapped in DoubleCheck, so the first get() creates the analytics object and every later call
     * returns that same object for this component.
     */
    public Provider<FirebaseAnalytics> analyticsProvider;
    public Provider<MaruDatabase> databaseProvider;
    public Provider<CoroutineDispatcher> dispatcherProvider;
    /**
     * The local, remote and Firebase data sources are each cached once per component, and all
     * three are handed to the repository factory.
     */
    public Provider<DataSource> localDataSourceProvider;
    public Provider<DataSource> remoteDataSourceProvider;
    public Provider<DataSource> firebaseDataSourceProvider;
    public Provider<RepositoryImpl> repositoryImplProvider;
    public Provider<DataRepository> repositoryProvider;

    public AppComponent(MaruApplication application, ComponentModule module) {
        this.application = application;
        // These receive this while the data-layer fields below are still null.
        // LandmarkSubcomponentFactoryProvider, DaysFactoryProvider and DaysAddFactoryProvider only
        // store the reference.
        homeFactoryProvider = new HomeFragmentFactoryProvider(this);
        presentFactoryProvider = new PresentSubcomponentFactoryProvider(this);
        splashFactoryProvider = new SplashFactoryProvider(this);
        registerFactoryProvider = new RegisterFactoryProvider(this);
        onboardPagerFactoryProvider = new OnboardPagerFactoryProvider(this);
        tasksFactoryProvider = new TasksSubcomponentFactoryProvider(this);
        inputFactoryProvider = new InputFactoryProvider(this);
        statusFactoryProvider = new StatusFactoryProvider(this);
        sortFactoryProvider = new SortFragmentFactoryProvider(this);
        landmarkFactoryProvider = new LandmarkSubcomponentFactoryProvider(this);
        daysFactoryProvider = new DaysFactoryProvider(this);
        daysAddFactoryProvider = new DaysAddFactoryProvider(this);
        noticeFactoryProvider = new NoticeSubcomponentFactoryProvider(this);
        editFactoryProvider = new EditFragmentFactoryProvider(this);
        editDialogFactoryProvider = new EditDialogFragmentFactoryProvider(this);
        moreFactoryProvider = new MoreFactoryProvider(this);
        purchaseFactoryProvider = new PurchaseSubcomponentFactoryProvider(this);
        backupFactoryProvider = new BackupSubcomponentFactoryProvider(this);
        timelineFactoryProvider = new TimelineFactoryProvider(this);
        notificationFactoryProvider = new NotificationSubcomponentFactoryProvider(this);
        orderFactoryProvider = new OrderSubcomponentFactoryProvider(this);
        settingFactoryProvider = new SettingFragmentFactoryProvider(this);
        introFactoryProvider = new IntroFactoryProvider(this);
        // InstanceFactory.create rejects null, so a null application fails here before any data
        // provider is built.
        InstanceFactory applicationInstance = (InstanceFactory) (applicationProvider = InstanceFactory.create(application));
        Provider analyticsFactory = new FirebaseAnalyticsProvider(applicationInstance);
        // scoped providers are wrapped in a double check unless they already are one
        analyticsProvider = !(analyticsFactory instanceof DoubleCheck) ? DoubleCheck.provider(analyticsFactory) : analyticsFactory;
        Provider<MaruApplication> applicationSource = applicationProvider;
        Provider databaseFactory = new DatabaseProvider(applicationSource);
        // Wrapped the same way as analytics: the database object is created on the first get() and
        // then reused by the local data source.
        databaseProvider = !(databaseFactory instanceof DoubleCheck) ? DoubleCheck.provider(databaseFactory) : databaseFactory;
        // A static, shared provider instance; wrapping it gives this component one cached
        // dispatcher.
        Provider dispatcherFactory = DispatcherProvider.InstanceHolder.INSTANCE;
        if (!(dispatcherFactory instanceof DoubleCheck)) {
            dispatcherFactory = DoubleCheck.provider(dispatcherFactory);
        }
        // dispatcherFactory now holds the wrapped provider. The local source receives it, while
        // the remote source and the repository receive dispatcherProvider, which is the same
        // object, so all three share one dispatcher.
        dispatcherProvider = dispatcherFactory;
        Provider<MaruDatabase> databaseSource = databaseProvider;
        // Needs the database and the dispatcher, which is why both are assigned above; moving this
        // step earlier would hand it a null provider.
        Provider localSourceFactory = new LocalDataSourceProvider(databaseSource, dispatcherFactory);
        localDataSourceProvider = !(localSourceFactory instanceof DoubleCheck) ? DoubleCheck.provider(localSourceFactory) : localSourceFactory;
        Provider<CoroutineDispatcher> dispatcherSource = dispatcherProvider;
        // Reads the application and the cached dispatcher; it does not depend on the database.
        Provider remoteSourceFactory = new RemoteDataSourceProvider(applicationSource, dispatcherSource);
        remoteDataSourceProvider = !(remoteSourceFactory instanceof DoubleCheck) ? DoubleCheck.provider(remoteSourceFactory) : remoteSourceFactory;
        // Like the dispatcher, a static shared provider with no inputs, wrapped so this component
        // reuses one Firebase data source.
        Provider firebaseSourceFactory = FirebaseDataSourceProvider.InstanceHolder.INSTANCE;
        if (!(firebaseSourceFactory instanceof DoubleCheck)) {
            firebaseSourceFactory = DoubleCheck.provider(firebaseSourceFactory);
        }
        firebaseDataSourceProvider = firebaseSourceFactory;
        Provider<DataSource> localSource = localDataSourceProvider;
        Provider<DataSource> remoteSource = remoteDataSourceProvider;
        Provider<CoroutineDispatcher> repositoryDispatcher = dispatcherProvider;
        // The repository needs the local, remote and Firebase sources and the dispatcher, so it is
        // built last. repositoryImplProvider keeps the unwrapped factory and repositoryProvider
        // the wrapped one.
        Provider repositoryFactory = new RepositoryImplProvider(localSource, remoteSource, firebaseSourceFactory, repositoryDispatcher);
        repositoryImplProvider = repositoryFactory;
        // Every subcomponent shown reads repositoryProvider, so every view model they create is
        // built over this one cached repository.
        repositoryProvider = !(repositoryFactory instanceof DoubleCheck) ? DoubleCheck.provider(repositoryFactory) : repositoryFactory;
    }

    /**
     * Returns a new creator on each call. BackupSubcomponent.inject() calls this helper and the
     * three below every time it runs, while the repository behind them stays shared.
     */
    public static InputViewModelCreator newInputViewModelCreator(AppComponent component) {
        return new InputViewModelCreator(component.repositoryProvider);
    }

    public static SortViewModelFactory newSortViewModelFactory(AppComponent component) {
        return new SortViewModelFactory(component.repositoryProvider);
    }

    public static EditDialogViewModelCreator newEditDialogViewModelCreator(AppComponent component) {
        // Besides the repository, passes the shared FirebaseAuthProvider, whose get() calls
        // FirebaseAuth.getInstance().
        return new EditDialogViewModelCreator(component.repositoryProvider, FirebaseAuthProvider.InstanceHolder.INSTANCE);
    }

    public static BackupViewModelFactory newBackupViewModelFactory(AppComponent component) {
        // Takes the same two inputs as the edit-dialog creator above.
        return new BackupViewModelFactory(component.repositoryProvider, FirebaseAuthProvider.InstanceHolder.INSTANCE);
    }

    @Override
    public void inject(Object instance) {
        // The cast makes any object other than a MaruApplication throw ClassCastException. A new
        // dispatching injector is built and stored on the application on each call.
        DaggerApplication_MembersInjector.injectAndroidInjector((MaruApplication) instance, createInjectorMap());
    }

    /**
     * Builds a new map and dispatching injector on every call. Each subcomponent calls it during
     * inject(), so every fragment gets its own injector over the same twenty-three providers,
     * which its child fragments can use to look up their factories.
     */
    public final DispatchingAndroidInjector<Object> createInjectorMap() {
        // The 23 only presizes the builder and equals the number of put calls below. A new
        // fragment needs a field, a constructor assignment and a put here.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(23);
        builder.put(HomeFragment.class, homeFactoryProvider);
        builder.put(PresentFragment.class, presentFactoryProvider);
        builder.put(SplashFragment.class, splashFactoryProvider);
        builder.put(RegisterFragment.class, registerFactoryProvider);
        builder.put(OnboardPagerFragment.class, onboardPagerFactoryProvider);
        builder.put(TasksFragment.class, tasksFactoryProvider);
        builder.put(InputFragment.class, inputFactoryProvider);
        builder.put(StatusFragment.class, statusFactoryProvider);
        builder.put(SortFragment.class, sortFactoryProvider);
        builder.put(LandmarkFragment.class, landmarkFactoryProvider);
        builder.put(DaysFragment.class, daysFactoryProvider);
        builder.put(DaysAddFragment.class, daysAddFactoryProvider);
        builder.put(NoticeFragment.class, noticeFactoryProvider);
        builder.put(EditFragment.class, editFactoryProvider);
        builder.put(EditDialogFragment.class, editDialogFactoryProvider);
        builder.put(MoreFragment.class, moreFactoryProvider);
        builder.put(PurchaseFragment.class, purchaseFactoryProvider);
        builder.put(BackupFragment.class, backupFactoryProvider);
        builder.put(TimelineFragment.class, timelineFactoryProvider);
        builder.put(NotificationFragment.class, notificationFactoryProvider);
        builder.put(OrderFragment.class, orderFactoryProvider);
        builder.put(SettingFragment.class, settingFactoryProvider);
        builder.put(IntroFragment.class, introFactoryProvider);
        // build() throws IllegalArgumentException if any fragment class was put twice.
        ImmutableMap injectorFactories = builder.build();
        // No factories are registered by class-name string, so lookup uses only the class-keyed
        // map.
        ImmutableMap emptyMap = ImmutableMap.of();
        // Injecting a fragment whose class is not one of the keys above finds no factory and fails
        // with IllegalArgumentException.
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, emptyMap);
    }
}
