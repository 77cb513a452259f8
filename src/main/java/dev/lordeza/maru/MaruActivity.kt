/*
 * Hosts every screen in one NavHostFragment and keeps the SmoothBottomBar in step with navigation.
 * Destination changes reach onNavigatorVisibilityChanged, which records whether the bar belongs on
 * screen and marks the matching tab. onTabSelected navigates by bar index. The navigatorVisible
 * flag gates both scroll hiding and the two-press back exit. TAB_DESTINATIONS ties each bar index
 * to a destination id.
 */
package dev.lordeza.maru

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.rx.observer.AlertDialogs
import app.ui.BindingAdapters
import app.ui.EventObserver
import app.ui.EventViewModel
import app.ui.FinishActivityAction
import app.ui.NavVisibilityListener
import app.ui.ReselectListener
import app.ui.TabSelectListener
import kotlinx.coroutines.launch
import me.ibrahimsn.lib.SmoothBottomBar

/**
 * The app's one activity: the screens in a nav host above the bottom bar. The bar shows on the
 * tab screens only; back on them asks twice before the app closes.
 */
class MaruActivity : AppCompatActivity() {
    /**
     * Filled lazily by findCachedViewById and never cleared.
     */
    private val viewCache = HashMap<Int, View>()

    private val viewModel: EventViewModel by viewModels()

    private lateinit var navController: NavController

    // True while the destination shown is one with the bottom bar.
    private var navigatorVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The More screen's night mode switch saves this flag and recreates the activity.
        AppCompatDelegate.setDefaultNightMode(
            if (BindingAdapters.getBoolean("useDarkMode", false)) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
        // The night mode is set before this call, so the activity is created in that mode rather
        // than recreated.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.maru_activity)
        // Throws if maru_activity has no NavHostFragment under nav_host_fragment.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        navController.addOnDestinationChangedListener(NavVisibilityListener(this))
        val bottomNavigator = findCachedViewById(R.id.bottom_navigator) as SmoothBottomBar
        bottomNavigator.setOnItemSelectedListener(TabSelectListener(this))
        bottomNavigator.setOnItemReselectedListener(ReselectListener(this))
        @Suppress("UNCHECKED_CAST")
        viewModel.event.observe(this, EventObserver(FinishActivityAction(this) as (Unit) -> Unit))
        AlertDialogs.show(findViewById(android.R.id.content), this, viewModel.intMessageLive, 0, 4)
    }

    /**
     * A hit returns the stored view. A lookup that finds nothing is not stored, so it is tried
     * again next time.
     */
    fun findCachedViewById(id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    /** Told by NavVisibilityListener after every destination change. */
    fun onNavigatorVisibilityChanged(visible: Boolean) {
        navigatorVisible = visible
        // The bar marks the tab shown, also when back or a screen's own navigation reached it.
        val index = TAB_DESTINATIONS.indexOf(navController.currentDestination?.id ?: 0)
        // A null destination maps to id 0, which no resource id takes, and a non-tab destination
        // is absent from the array. Both give -1 and leave the bar as it is.
        if (index >= 0) {
            (findCachedViewById(R.id.bottom_navigator) as SmoothBottomBar).itemActiveIndex = index
        }
    }

    /** Opens the tab's screen on top of home, so that home stays the root of the back stack. */
    fun onTabSelected(position: Int) {
        // This pops to home without removing it, then navigates single-top. From home then Tasks,
        // picking More leaves home then More; picking home again just stays on home.
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(R.id.homeFragment, false)
            .build()
        // position must be 0 to 2; any other index throws.
        navController.navigate(TAB_DESTINATIONS[position], null, options)
    }

    /** The screen shown in the nav host. */
    fun getCurrentFragment(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    /** Scrolling shows or hides the bar, on the screens that have it. */
    fun setNavigationVisible(visible: Boolean) {
        // Off the tab screens the layout is left alone, so scrolling cannot bring the bar back.
        if (navigatorVisible) {
            findCachedViewById(R.id.navigator_layout)?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Blocks touches while false, e.g. while a screenshot is saved. Callable from any thread: the
     * window is changed on the main thread.
     */
    fun setInteractionEnabled(enabled: Boolean) = runOnUiThread {
        if (enabled) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            // setFlags changes only the bits in the mask, so other window flags keep their values.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /** After sign-in (a restored couple) the app starts over at the given tab, alone on the back stack. */
    fun onSignedIn(tab: Int) {
        (findCachedViewById(R.id.bottom_navigator) as SmoothBottomBar).itemActiveIndex = tab
        // Popping up to the graph itself, inclusive, empties the back stack before the tab is
        // shown.
        navController.navigate(TAB_DESTINATIONS[tab], null, NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build())
    }

    override fun onBackPressed() {
        if (navigatorVisible) {
            // EventViewModel times the presses: the first shows a message, a second within two
            // seconds finishes the activity.
            viewModel.viewModelScope.launch {
                viewModel.eventChannel.emit(System.currentTimeMillis())
            }
        } else {
            // Off the tab screens, back is handled as usual.
            super.onBackPressed()
        }
    }

    companion object {
        const val NAV_STATE = 0

        /**
         * The order must match the bar's items, since the index is used both ways: from a tap and
         * from a destination.
         */
        private val TAB_DESTINATIONS = intArrayOf(R.id.homeFragment, R.id.tasksFragment, R.id.moreFragment)
    }
}
