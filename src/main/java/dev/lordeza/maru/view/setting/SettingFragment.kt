/*
 * Binds the settings list to SettingViewModel and, once the view exists, routes five one-shot
 * events of that view model to navigation handlers built on the fragment: edit, sort,
 * notification, location terms and licence. Every observer uses the view's lifecycle, so they stop
 * with the view and are added again each time it is recreated.
 */
package dev.lordeza.maru.view.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.ui.EventObserver
import app.ui.binding.AbstractMenuBinding
import app.view.setting.nav.SettingLicenseTermsNav
import app.view.setting.nav.SettingLocationTermsNav
import app.view.setting.nav.SettingNotificationClick
import app.view.setting.nav.SettingToEditNav
import app.view.setting.nav.SettingToSortNav
import app.view.setting.nav.SettingViewModel
import dev.lordeza.maru.R
import dev.lordeza.maru.view.base.BaseFragment

/**
 * The settings rows: edit profile, sort tasks, notification settings, location terms, licence.
 */
class SettingFragment : BaseFragment() {

    // Named apart from getViewModel(), which the base declares and this class overrides.
    @get:JvmName("getSettingScreenViewModel")
    private val viewModel: SettingViewModel by viewModels()
    private lateinit var binding: AbstractMenuBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<AbstractMenuBinding>(
            inflater, R.layout.setting_fragment, container, false
        ).apply {
            setState(this@SettingFragment.viewModel)
            // The header's click goes back up the navigation graph; the controller is looked up at
            // click time, not when the view is created.
            setClickAction { NavHostFragment.findNavController(this@SettingFragment).navigateUp() }
        }
        return binding.root
    }

    /**
     * One suppression on the method covers the five casts of the handlers to (Unit) -> Unit below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view's lifecycle, not the fragment's, so the layout's LiveData bindings stop with
        // the view.
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.editEventData.observe(viewLifecycleOwner, EventObserver(SettingToEditNav(this) as (Unit) -> Unit))
        viewModel.sortEventData.observe(viewLifecycleOwner, EventObserver(SettingToSortNav(this) as (Unit) -> Unit))
        viewModel.notificationEventData.observe(viewLifecycleOwner, EventObserver(SettingNotificationClick(this) as (Unit) -> Unit))
        viewModel.termsEventData.observe(viewLifecycleOwner, EventObserver(SettingLocationTermsNav(this) as (Unit) -> Unit))
        viewModel.licenseEventData.observe(viewLifecycleOwner, EventObserver(SettingLicenseTermsNav(this) as (Unit) -> Unit))
    }

    override fun getViewModel() = viewModel

    override fun getScreenClass(): Class<*> = SettingFragment::class.java
}
