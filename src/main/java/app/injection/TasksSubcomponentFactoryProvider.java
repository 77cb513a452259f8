/*
 * Every get builds a new TasksInjectorFactory from the component's self reference and a null
 * second argument.
 */
package app.injection;

import javax.inject.Provider;

public class TasksSubcomponentFactoryProvider implements Provider {
    public final AppComponent appComponent;

    public TasksSubcomponentFactoryProvider(AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new TasksInjectorFactory(this.appComponent.self, null);
    }
}
