package app.injection;

import com.google.firebase.analytics.FirebaseAnalytics;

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
 * Root of the injection graph. It holds one provider per fragment type, plus the data-layer
 * providers that the subcomponents in this package read from.
 */
public final class AppComponent implements g.a.a {
    /**
     * self is this same object. The factory providers pass appComponent.self to each subcomponent
     * factory they create.
     */
    public final AppComponent self = this;
    public final MaruApplication application;
    public j.a.a<?> homeFactoryProvider;
    public j.a.a<?> presentFactoryProvider;
    public j.a.a<?> splashFactoryProvider;
    public j.a.a<?> registerFactoryProvider;
    public j.a.a<?> onboardPagerFactoryProvider;
    public j.a.a<?> tasksFactoryProvider;
    public j.a.a<?> inputFactoryProvider;
    public j.a.a<?> statusFactoryProvider;
    public j.a.a<?> sortFactoryProvider;
    public j.a.a<?> landmarkFactoryProvider;
    public j.a.a<?> daysFactoryProvider;
    public j.a.a<?> daysAddFactoryProvider;
    public j.a.a<?> noticeFactoryProvider;
    public j.a.a<?> editFactoryProvider;
    public j.a.a<?> editDialogFactoryProvider;
    public j.a.a<?> moreFactoryProvider;
    public j.a.a<?> purchaseFactoryProvider;
    public j.a.a<?> backupFactoryProvider;
    public j.a.a<?> timelineFactoryProvider;
    public j.a.a<?> notificationFactoryProvider;
    public j.a.a<?> orderFactoryProvider;
    public j.a.a<?> settingFactoryProvider;
    public j.a.a<?> introFactoryProvider;
    public j.a.a<MaruApplication> applicationProvider;
    public j.a.a<FirebaseAnalytics> analyticsProvider;
    public j.a.a<MaruDatabase> databaseProvider;
    public j.a.a<l.a.z> dispatcherProvider;
    public j.a.a<DataSource> localDataSourceProvider;
    public j.a.a<DataSource> remoteDataSourceProvider;
    public j.a.a<DataSource> simpleDataSourceProvider;
    public j.a.a<RepositoryImpl> repositoryImplProvider;
    public j.a.a<DataRepository> repositoryProvider;

    /**
     * Assignment order follows dependency order: each data-layer provider is built from a field
     * that an earlier line has already set.
     */
    public AppComponent(MaruApplication application, ComponentModule module) {
        this.application = application;
        // These receive this while the data-layer fields below are still null.
        // SortFactoryProvider, DaysFactoryProvider and DaysAddFactoryProvider only store the
        // reference.
        homeFactoryProvider = new HomeFactoryProvider(this);
        presentFactoryProvider = new PresentFactoryProvider(this);
        splashFactoryProvider = new SplashFactoryProvider(this);
        registerFactoryProvider = new RegisterFactoryProvider(this);
        onboardPagerFactoryProvider = new OnboardPagerFactoryProvider(this);
        tasksFactoryProvider = new TasksFactoryProvider(this);
        inputFactoryProvider = new InputFactoryProvider(this);
        statusFactoryProvider = new StatusFactoryProvider(this);
        sortFactoryProvider = new SortFragmentFactoryProvider(this);
        landmarkFactoryProvider = new SortFactoryProvider(this);
        daysFactoryProvider = new DaysFactoryProvider(this);
        daysAddFactoryProvider = new DaysAddFactoryProvider(this);
        noticeFactoryProvider = new NoticeFactoryProvider(this);
        editFactoryProvider = new EditFactoryProvider(this);
        editDialogFactoryProvider = new EditDialogFactoryProvider(this);
        moreFactoryProvider = new MoreFactoryProvider(this);
        purchaseFactoryProvider = new PurchaseFactoryProvider(this);
        backupFactoryProvider = new BackupFactoryProvider(this);
        timelineFactoryProvider = new TimelineFactoryProvider(this);
        notificationFactoryProvider = new NotificationFactoryProvider(this);
        orderFactoryProvider = new OrderFactoryProvider(this);
        settingFactoryProvider = new SettingFactoryProvider(this);
        introFactoryProvider = new IntroFactoryProvider(this);
        // The application instance is wrapped first because both the analytics and the database
        // providers are built from it.
        g.b.b applicationInstance = (g.b.b) (applicationProvider = new g.b.b<>(application));
        j.a.a analyticsFactory = new FirebaseAnalyticsProvider(applicationInstance);
        Object uninitialized = g.b.a.a;
        // scoped providers are wrapped in a double check unless they already are one
        analyticsProvider = !(analyticsFactory instanceof g.b.a) ? new g.b.a<>(analyticsFactory) : analyticsFactory;
        j.a.a<MaruApplication> applicationSource = applicationProvider;
        j.a.a databaseFactory = new DatabaseProvider(applicationSource);
        databaseProvider = !(databaseFactory instanceof g.b.a) ? new g.b.a<>(databaseFactory) : databaseFactory;
        // The dispatcher takes no inputs and starts from a shared holder instance. It is wrapped
        // before the local and remote sources read it.
        j.a.a dispatcherFactory = DispatcherProvider.InstanceHolder.INSTANCE;
        if (!(dispatcherFactory instanceof g.b.a)) {
            dispatcherFactory = new g.b.a<>(dispatcherFactory);
        }
        dispatcherProvider = dispatcherFactory;
        j.a.a<MaruDatabase> databaseSource = databaseProvider;
        // dispatcherFactory here is the same object that was just stored in dispatcherProvider.
        j.a.a localSourceFactory = new LocalDataSourceProvider(databaseSource, dispatcherFactory);
        localDataSourceProvider = !(localSourceFactory instanceof g.b.a) ? new g.b.a<>(localSourceFactory) : localSourceFactory;
        j.a.a<l.a.z> dispatcherSource = dispatcherProvider;
        // This reads dispatcherProvider, so it must stay after the assignment that sets that
        // field.
        j.a.a remoteSourceFactory = new RemoteDataSourceProvider(dispatcherSource);
        remoteDataSourceProvider = !(remoteSourceFactory instanceof g.b.a) ? new g.b.a<>(remoteSourceFactory) : remoteSourceFactory;
        j.a.a simpleSourceFactory = SimpleDataSourceProvider.InstanceHolder.INSTANCE;
        if (!(simpleSourceFactory instanceof g.b.a)) {
            simpleSourceFactory = new g.b.a<>(simpleSourceFactory);
        }
        simpleDataSourceProvider = simpleSourceFactory;
        j.a.a<DataSource> localSource = localDataSourceProvider;
        j.a.a<DataSource> remoteSource = remoteDataSourceProvider;
        j.a.a<l.a.z> repositoryDispatcher = dispatcherProvider;
        // The repository needs the local, remote and simple sources and the dispatcher, so it is
        // built last. repositoryImplProvider keeps the unwrapped factory and repositoryProvider
        // the wrapped one.
        j.a.a repositoryFactory = new RepositoryImplProvider(localSource, remoteSource, simpleSourceFactory, repositoryDispatcher);
        repositoryImplProvider = repositoryFactory;
        // Every view-model provider and creator in the subcomponents is built from this field.
        repositoryProvider = !(repositoryFactory instanceof g.b.a) ? new g.b.a<>(repositoryFactory) : repositoryFactory;
    }

    /**
     * These four helpers each build a fresh creator around the shared repositoryProvider. The last
     * two also take the FirebaseAuthProvider singleton.
     */
    public static InputViewModelCreator newBackupViewModelSource(AppComponent component) {
        return new InputViewModelCreator(component.repositoryProvider);
    }

    public static SortViewModelFactory newBackupUseCaseSource(AppComponent component) {
        return new SortViewModelFactory(component.repositoryProvider);
    }

    public static EditDialogViewModelCreator newLandmarkUseCaseSource(AppComponent component) {
        return new EditDialogViewModelCreator(component.repositoryProvider, FirebaseAuthProvider.InstanceHolder.INSTANCE);
    }

    public static BackupViewModelFactory newOrderViewModelSource(AppComponent component) {
        return new BackupViewModelFactory(component.repositoryProvider, FirebaseAuthProvider.InstanceHolder.INSTANCE);
    }

    /**
     * Any argument other than a MaruApplication fails the cast with ClassCastException.
     */
    @Override
    public void a(Object instance) {
        ((MaruApplication) instance).injector = createInjectorMap();
    }

    /**
     * A new map is built on every call, so each injected object gets its own map. The values are
     * still this component's shared provider fields. Keys are fragment classes, and a fragment
     * type not listed here has no entry.
     */
    public final g.a.c_2<Object> createInjectorMap() {
        // The 23 passed here equals the number of bindings added below.
        f.h.c.b.d_2.a builder = f.h.c.b.d_2.a(23);
        builder.b(HomeFragment.class, homeFactoryProvider);
        builder.b(PresentFragment.class, presentFactoryProvider);
        builder.b(SplashFragment.class, splashFactoryProvider);
        builder.b(RegisterFragment.class, registerFactoryProvider);
        builder.b(OnboardPagerFragment.class, onboardPagerFactoryProvider);
        builder.b(TasksFragment.class, tasksFactoryProvider);
        builder.b(InputFragment.class, inputFactoryProvider);
        builder.b(StatusFragment.class, statusFactoryProvider);
        builder.b(SortFragment.class, sortFactoryProvider);
        builder.b(LandmarkFragment.class, landmarkFactoryProvider);
        builder.b(DaysFragment.class, daysFactoryProvider);
        builder.b(DaysAddFragment.class, daysAddFactoryProvider);
        builder.b(NoticeFragment.class, noticeFactoryProvider);
        builder.b(EditFragment.class, editFactoryProvider);
        builder.b(EditDialogFragment.class, editDialogFactoryProvider);
        builder.b(MoreFragment.class, moreFactoryProvider);
        builder.b(PurchaseFragment.class, purchaseFactoryProvider);
        builder.b(BackupFragment.class, backupFactoryProvider);
        builder.b(TimelineFragment.class, timelineFactoryProvider);
        builder.b(NotificationFragment.class, notificationFactoryProvider);
        builder.b(OrderFragment.class, orderFactoryProvider);
        builder.b(SettingFragment.class, settingFactoryProvider);
        builder.b(IntroFragment.class, introFactoryProvider);
        f.h.c.b.d_2 injectorFactories = builder.a();
        f.h.c.b.d_2 emptyMap = f.h.c.b.h_2.r;
        return new g.a.c_2<>(injectorFactories, emptyMap);
    }
}
