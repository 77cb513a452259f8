package app.injection;

public class LandmarkSubcomponentFactoryProvider implements j.a.a {
    public final AppComponent appComponent;

    public LandmarkSubcomponentFactoryProvider(AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        // Returns a new factory on every call, bound to appComponent.self with a null marker.
        return new LandmarkSubcomponentFactory(this.appComponent.self, null);
    }
}
