/*
 * Creates the injector for a TasksFragment. create casts its argument, throwing ClassCastException
 * on another type and NullPointerException on null, and returns a new TasksMembersInjector bound
 * to the stored AppComponent.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dev.lordeza.maru.view.tasks.TasksFragment;

import java.util.Objects;

public final class TasksInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public TasksInjectorFactory(AppComponent component, ComponentModule componentModule) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        TasksFragment tasksFragment = (TasksFragment) instance;
        Objects.requireNonNull(tasksFragment);
        return new TasksMembersInjector(component, tasksFragment, null);
    }
}
