package app.injection;

/**
 * Each get() returns a new DaysSubcomponentFactory for this component, with a null module.
 */
public class DaysFactoryProvider implements j.a.a{

    public final AppComponent appComponent;

    public DaysFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new DaysSubcomponentFactory(appComponent.self, null);
    }

}
