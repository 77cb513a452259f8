/*
 * Maps a screen's fully qualified fragment class name to the short name reported to analytics. The
 * lookup is by exact string, so the keys must match the classes' real names.
 */
package app.shared.core.util

/**
 * Analytics screen names, looked up by the fully qualified class name a screen reports.
 */
object ScreenNames {
    /**
     * A class that is not listed gets null from get(), and so does one that is renamed or moved to
     * another package. Two classes can share a package, as days and edit do, and each keeps its
     * own name. mapOf keeps this insertion order when iterated. A repeated key would keep only its
     * last value.
     */
    @JvmField
    val screens: Map<String, String> = mapOf(
        "dev.lordeza.maru.view.splash.SplashFragment" to "Splash",
        "dev.lordeza.maru.view.intro.IntroFragment" to "Intro",
        "dev.lordeza.maru.view.register.RegisterFragment" to "Register",
        "dev.lordeza.maru.view.onboard.OnboardFragment" to "Onboard",
        "dev.lordeza.maru.view.home.HomeFragment" to "Home",
        "dev.lordeza.maru.view.tasks.TasksFragment" to "Tasks",
        "dev.lordeza.maru.view.status.StatusFragment" to "Status",
        "dev.lordeza.maru.view.input.InputFragment" to "Input",
        "dev.lordeza.maru.view.timeline.TimelineFragment" to "Timeline",
        "dev.lordeza.maru.view.more.MoreFragment" to "More",
        "dev.lordeza.maru.view.setting.SettingFragment" to "Setting",
        "dev.lordeza.maru.view.edit.EditFragment" to "Edit",
        "dev.lordeza.maru.view.edit.EditDialogFragment" to "EditDialog",
        "dev.lordeza.maru.view.sort.SortFragment" to "Sort",
        "dev.lordeza.maru.view.notification.NotificationFragment" to "Notification",
        "dev.lordeza.maru.view.terms.TermsFragment" to "Terms",
        "dev.lordeza.maru.view.days.DaysFragment" to "Days",
        "dev.lordeza.maru.view.days.DaysAddFragment" to "DaysAdd",
        "dev.lordeza.maru.view.present.PresentFragment" to "Present",
        "dev.lordeza.maru.view.order.OrderFragment" to "Order",
        "dev.lordeza.maru.view.notice.NoticeFragment" to "Notice",
        "dev.lordeza.maru.view.backup.BackupFragment" to "Backup",
        "dev.lordeza.maru.view.landmark.LandmarkFragment" to "Landmark",
        "dev.lordeza.maru.view.purchase.PurchaseFragment" to "Purchase"
    )
}
