package app.injection;

public class NotificationSubcomponentFactoryProvider implements j.a.a {
    public final AppComponent appComponent;

    public NotificationSubcomponentFactoryProvider(AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        // Returns a new factory per call, bound to appComponent.self with a null marker.
        return new NotificationSubcomponentFactory(this.appComponent.self, null);
    }
}
