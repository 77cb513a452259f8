package app.injection;

public class EditFragmentFactoryProvider implements j.a.a {
    public final AppComponent appComponent;

    public EditFragmentFactoryProvider(AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        // A fresh factory per call, tied to appComponent.self.
        return new EditFragmentFactory(this.appComponent.self, null);
    }
}
