/*
 * Navigates from the intro screen to the backup screen, passing RESTORE under the "backup_type"
 * key. It finds the NavController from the fragment on every call, so the fragment must be
 * attached inside a navigation host.
 */
package app.intro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import dev.lordeza.maru.R
import dev.lordeza.maru.view.backup.BackupFilterType
import dev.lordeza.maru.view.intro.IntroFragment
import java.io.Serializable

internal class IntroBackupAction(
    private val fragment: IntroFragment
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        val backupType = BackupFilterType.RESTORE
        val controller: NavController = NavHostFragment.findNavController(fragment)
        val bundle = Bundle()
        // If BackupFilterType is neither Parcelable nor Serializable, the bundle goes to navigate
        // empty.
        if (Parcelable::class.java.isAssignableFrom(BackupFilterType::class.java)) {
            bundle.putParcelable("backup_type", backupType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BackupFilterType::class.java)) {
            bundle.putSerializable("backup_type", backupType as Serializable)
        }
        controller.navigate(R.id.action_intro_fragment_to_backup_fragment, bundle, null)
    }
}
