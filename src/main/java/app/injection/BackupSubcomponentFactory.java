package app.injection;

import dev.lordeza.maru.view.backup.BackupFragment;

import java.util.Objects;

public final class BackupSubcomponentFactory implements g.a.a.a_2 {

    public final AppComponent component;

    public BackupSubcomponentFactory(AppComponent component, ComponentModule modules) {
        this.component = component;
    }

    @Override
    public g.a.a a(Object seed) {
        // A null seed passes the cast, so requireNonNull is what rejects it. A seed of the wrong
        // type fails the cast.
        BackupFragment backupFragment = (BackupFragment) seed;
        Objects.requireNonNull(backupFragment);
        return new BackupSubcomponent(component, backupFragment);
    }

}
