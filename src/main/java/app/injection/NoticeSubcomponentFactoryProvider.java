/*
 * Each get call creates a fresh NoticeSubcomponentFactory from the component's self reference and
 * a null second argument, with nothing cached.
 */
package app.injection;

import javax.inject.Provider;

public class NoticeSubcomponentFactoryProvider implements Provider {
    public final AppComponent appComponent;

    public NoticeSubcomponentFactoryProvider(AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new NoticeSubcomponentFactory(this.appComponent.self, null);
    }
}
