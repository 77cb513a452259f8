/*
 * Enumerates two modes, backup and restore, with no further state.
 */
package dev.lordeza.maru.view.backup;

public enum BackupFilterType {
    BACKUP, RESTORE
}
