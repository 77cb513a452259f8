package app.injection;

import dev.lordeza.maru.view.days.DaysFragment;

import java.util.Objects;

final public class DaysSubcomponentFactory implements g.a.a.a_2 {

    public final AppComponent appComponent;

    public DaysSubcomponentFactory(AppComponent appComponent, ComponentModule componentModule) {
        this.appComponent = appComponent;
    }

    @Override
    public g.a.a a(Object seed) {
        // A null seed passes the cast and is rejected by requireNonNull. The subcomponent is given
        // a null module.
        DaysFragment daysFragment = (DaysFragment) seed;
        Objects.requireNonNull(daysFragment);
        return new DaysSubcomponent(appComponent, daysFragment, null);
    }

}
