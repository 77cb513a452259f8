package app.injection;

public class TasksSubcomponentFactoryProvider implements j.a.a {
    public final AppComponent appComponent;

    public TasksSubcomponentFactoryProvider(AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        // Each call yields a separate factory over appComponent.self; the marker is null.
        return new TasksSubcomponentFactory(this.appComponent.self, null);
    }
}
