/*
 * Runs the "more" screen. It binds MoreViewModel to a layout, fills its list with MoreAdapter, and
 * routes each one-shot view-model event to a dedicated action object. It also handles sign-in
 * results and shows confirmation dialogs for night mode and sign-in. Those dialogs share the
 * alertDialog field, and each one dismisses the previous dialog before replacing it.
 */
package dev.lordeza.maru.view.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.more.MoreFilterAction
import app.more.MoreViewModel
import app.rx.observer.AlertDialogs
import app.ui.BindingAdapters
import app.ui.EventObserver
import dev.lordeza.maru.MaruActivity
import dev.lordeza.maru.R
import app.ui.binding.AbstractMoreBinding
import dev.lordeza.maru.util.MarginItemDecoration
import dev.lordeza.maru.view.base.showMessage
import dev.lordeza.maru.view.signin.SignInFragment
import javax.inject.Inject

class MoreFragment : SignInFragment() {

    /**
     * Must be injected before viewModel is first read, because the viewModels delegate calls this
     * factory at that point.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    override val viewModel: MoreViewModel by viewModels { viewModelFactory }
    private lateinit var binding: AbstractMoreBinding
    private var viewCache = mutableMapOf<Int, View>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = AbstractMoreBinding.inflate(inflater, container, false).apply {
            setViewModel(this@MoreFragment.viewModel)
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Guards against an unassigned binding. Detaching the adapter releases it and the view
        // model it holds before the view is destroyed.
        if (this::binding.isInitialized) {
            binding.list.adapter = null
        }
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        // Uses the view model set in onCreateView; if it is null, the list is left without a
        // decoration or adapter.
        binding.viewModel?.let { viewModel ->
            binding.list.apply {
                val itemDecoration = MarginItemDecoration(0, 1)
                // Index 0 places this decoration before any others already on the list.
                addItemDecoration(itemDecoration, 0)
                // Throws if the host activity is not a MaruActivity.
                adapter = MoreAdapter(viewModel, requireActivity() as MaruActivity)
            }
        }
        // Every observer uses viewLifecycleOwner, so all of them are removed when the view is
        // destroyed and re-registered on the next onViewCreated.
        viewModel.adRemoved.observe(viewLifecycleOwner, EventObserver(OpenSettingAction(this)))
        viewModel.subscribed.observe(viewLifecycleOwner, EventObserver(ShowEmailDialogAction(this)))
        viewModel.restored.observe(viewLifecycleOwner, EventObserver(OpenNoticeAction(this)))
        viewModel.trial.observe(viewLifecycleOwner, EventObserver(ShowReviewDialogAction(this)))
        viewModel.purchased.observe(viewLifecycleOwner, EventObserver(OpenOrderAction(this)))
        viewModel.refunded.observe(viewLifecycleOwner, EventObserver(RequireSignInAction(this)))
        viewModel.gifted.observe(viewLifecycleOwner, EventObserver(RequireSignInSubscribeAction(this)))
        viewModel.canceled.observe(viewLifecycleOwner, EventObserver(ReloadAction(this)))
        viewModel.upgraded.observe(viewLifecycleOwner, EventObserver(OpenDayAction(this)))
        viewModel.expired.observe(viewLifecycleOwner, EventObserver(OpenTimelineAction(this)))
        viewModel.filter.observe(viewLifecycleOwner, EventObserver(MoreFilterAction(this)))
        viewModel.showAds.observe(viewLifecycleOwner, EventObserver(OpenLandmarkAction(this)))
        viewModel.notPremium.observe(viewLifecycleOwner, EventObserver(OpenPurchaseAction(this)))
        viewModel.openPresent.observe(viewLifecycleOwner, EventObserver(OpenBackupAction(this)))
    }

    /**
     * Sign-in outcomes are reported as messages through the view model.
     */
    override fun onSignInFailed() = viewModel.showMessage(R.string.failure_sign_in)

    override fun onSignInSucceeded() = viewModel.showMessage(R.string.success_sign_in)

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Only request code 1000 leads to the night-mode dialog; results for other codes are
        // ignored here.
        if (requestCode == 1000) {
            showNightModeDialog()
        }
    }

    fun showNightModeDialog() {
        // With dark mode on, the dialog offers the inactive_night_mode text, and otherwise the
        // active one.
        val useDarkMode = BindingAdapters.getBoolean("useDarkMode", false)
        val message = getString(
            if (useDarkMode) {
                R.string.inactive_night_mode
            } else {
                R.string.active_night_mode
            }
        )
        // Closes any open dialog so only one is referenced by alertDialog.
        alertDialog?.dismiss()
        alertDialog = AlertDialogs.createConfirmationDialog(
            this, R.drawable.ic_moon, message,
            { dismissDialog() },
            {
                dismissDialog()
                // Re-reads the stored flag instead of the captured value, so the toggle reflects
                // the setting at confirmation time.
                BindingAdapters.putBoolean("useDarkMode", !BindingAdapters.getBoolean("useDarkMode", false))
                // Recreating the activity applies the new mode; nothing happens if the fragment is
                // detached.
                activity?.recreate()
            }
        )
    }

    override fun getScreenClass() = MoreFragment::class.java

    companion object {
        /**
         * Extension functions in the companion let action classes close or replace this fragment's
         * dialog.
         */
        fun MoreFragment.dismissDialog() {
            alertDialog?.dismiss()
        }

        fun MoreFragment.showSignInDialog() {
            alertDialog?.dismiss()

            val message = getString(R.string.need_sign_in_process)
            // DataRefreshOnResumeAction and LogoutAction take the two handler positions that the
            // night-mode dialog uses for dismissing and toggling.
            alertDialog = AlertDialogs.createConfirmationDialog(this, R.drawable.ic_sign_in, message,
                DataRefreshOnResumeAction(this),
                LogoutAction(this)
            )
        }

        const val requestCode = 0
    }
}
