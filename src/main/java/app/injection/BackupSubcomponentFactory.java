/*
 * Turns each BackupFragment it is given into a new BackupSubcomponent that shares the AppComponent
 * stored at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;

import dev.lordeza.maru.view.backup.BackupFragment;

import java.util.Objects;

public final class BackupSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public BackupSubcomponentFactory(AppComponent component, ComponentModule modules) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object seed) {
        BackupFragment backupFragment = (BackupFragment) seed;
        // The cast lets null through, so this check is what rejects a null fragment with
        // NullPointerException.
        Objects.requireNonNull(backupFragment);
        return new BackupSubcomponent(component, backupFragment);
    }

}
