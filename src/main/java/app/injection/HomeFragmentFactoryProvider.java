package app.injection;

public class HomeFragmentFactoryProvider implements j.a.a {
    public final AppComponent appComponent;

    public HomeFragmentFactoryProvider(AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        // Each get makes a new factory over appComponent.self.
        return new HomeFragmentFactory(this.appComponent.self, null);
    }
}
