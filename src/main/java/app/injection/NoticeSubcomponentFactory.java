/*
 * Creates a new NoticeSubcomponent for each NoticeFragment and binds it to the shared
 * AppComponent. The constructor's ComponentModule is dropped, and null is passed on in its place.
 */
package app.injection;

import dagger.android.AndroidInjector;

import dev.lordeza.maru.view.notice.NoticeFragment;

import java.util.Objects;

public final class NoticeSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public NoticeSubcomponentFactory(AppComponent appComponent, ComponentModule marker) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object fragment) {
        // requireNonNull turns a null fragment into a NullPointerException. A fragment of the
        // wrong type throws ClassCastException.
        return new NoticeSubcomponent(appComponent, Objects.requireNonNull((NoticeFragment) fragment), null);
    }
}
