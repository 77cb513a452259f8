/*
 * Implements each More-screen action as a small class that is itself a function: (Unit) -> Unit
 * for view model events, () -> Unit for dialog buttons. Each class holds the fragment it acts on.
 * The navigation actions share one base that navigates to a fixed destination id. The premium
 * tiles share one base that branches on whether a user is signed in. Every action works through
 * the fragment's navigation controller, auth, view model or dialog helpers, and none keeps state
 * of its own.
 */
package dev.lordeza.maru.view.more

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.ui.contents.MoreItem
import dev.lordeza.maru.R
import dev.lordeza.maru.view.backup.BackupFilterType
import dev.lordeza.maru.view.more.MoreFragment.Companion.dismissDialog
import dev.lordeza.maru.view.more.MoreFragment.Companion.showSignInDialog

/*
 * What the More screen does on its view model's events and on its sign-in dialog's buttons.
 */

/** Opens a screen of the navigation graph by its destination id. */
internal open class OpenDestinationAction(
    private val fragment: MoreFragment,
    private val destinationId: Int
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // findNavController walks up from the fragment to its NavHostFragment. navigate throws
        // when the id cannot be reached from the current destination.
        NavHostFragment.findNavController(fragment).navigate(destinationId)
    }
}

internal class OpenSettingAction(fragment: MoreFragment) : OpenDestinationAction(fragment, R.id.settingFragment)

internal class OpenNoticeAction(fragment: MoreFragment) : OpenDestinationAction(fragment, R.id.noticeFragment)

internal class OpenOrderAction(fragment: MoreFragment) : OpenDestinationAction(fragment, R.id.orderFragment)

internal class OpenDayAction(fragment: MoreFragment) : OpenDestinationAction(fragment, R.id.daysFragment)

internal class OpenTimelineAction(fragment: MoreFragment) : OpenDestinationAction(fragment, R.id.timelineFragment)

internal class OpenLandmarkAction(fragment: MoreFragment) : OpenDestinationAction(fragment, R.id.landmarkFragment)

internal class OpenPurchaseAction(fragment: MoreFragment) : OpenDestinationAction(fragment, R.id.purchaseFragment)

/** Opens the backup screen to back up the current data. */
internal class OpenBackupAction(private val fragment: MoreFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        NavHostFragment.findNavController(fragment)
            .navigate(R.id.backupFragment, bundleOf("backup_type" to BackupFilterType.BACKUP))
    }
}

/** Lets the user write a mail about the app in the mail app they pick. */
internal class ShowEmailDialogAction(private val fragment: MoreFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // SENDTO with a bare mailto: URI matches only mail apps and sets no recipient. The
        // app_name_en string becomes the subject.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_name_en))
        // A null title leaves the chooser with its default heading.
        fragment.startActivity(Intent.createChooser(intent, null))
    }
}

/** Opens the app's store page, where the user can review it. */
internal class ShowReviewDialogAction(private val fragment: MoreFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // The app's own package name identifies its store page.
        fragment.openPlayStore(fragment.requireContext().packageName)
    }
}

/** A premium tile: a signed-in user's premium is checked, anyone else is asked to sign in. */
internal open class CheckPremiumAction(
    private val fragment: MoreFragment,
    private val item: MoreItem
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // currentUser is null when no one is signed in, which sends the user to the sign-in
        // dialog.
        val uid = fragment.auth.currentUser?.uid
        if (uid == null) {
            fragment.showSignInDialog()
        } else {
            // The item tells the view model which premium feature is being checked.
            fragment.viewModel.checkFilterPremium(uid, item)
        }
    }
}

/** The ad removal tile. */
internal class RequireSignInAction(fragment: MoreFragment) : CheckPremiumAction(fragment, MoreItem.Ad.INSTANCE)

/** The backup tile. */
internal class RequireSignInSubscribeAction(fragment: MoreFragment) :
    CheckPremiumAction(fragment, MoreItem.Backup.INSTANCE)

/** The night mode tile: asks whether to switch the mode. */
internal class ReloadAction(private val fragment: MoreFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.showNightModeDialog()
    }
}

/** The sign-in dialog's cancel: closes the dialog. */
internal class DataRefreshOnResumeAction(private val fragment: MoreFragment) : () -> Unit {
    override fun invoke() {
        // This only closes the dialog; nothing else changes.
        fragment.dismissDialog()
    }
}

/** The sign-in dialog's confirm: closes the dialog and starts the sign-in. */
internal class LogoutAction(private val fragment: MoreFragment) : () -> Unit {
    override fun invoke() {
        // The dialog is closed first, and then the sign-in starts.
        fragment.dismissDialog()
        fragment.startSignIn()
    }
}
