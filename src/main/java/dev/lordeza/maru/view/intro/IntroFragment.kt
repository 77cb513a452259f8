/*
 * Builds on SignInFragment. It supplies introViewModel as the base's viewModel, binds the banner
 * layout, and routes the view model's events to handler objects that each receive this fragment.
 * The result of sign-in comes back through onSignInSucceeded or onSignInFailed, and success starts
 * a premium check in the view model's scope. The registration path waits for the motion layout's
 * transition to finish before opening registration.
 */
package dev.lordeza.maru.view.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.intro.FunctionObserver
import app.intro.IntroBackupAction
import app.intro.IntroViewModel
import app.intro.LoginSuccessHandler
import app.intro.RegisterNavigationListener
import app.intro.JumpToShownStateHandler
import app.intro.SignInCheckHandler
import app.intro.premiumCheck
import app.ui.EventObserver
import app.ui.base.BaseViewModel
import app.ui.binding.TopBannerBaseBinding
import dev.lordeza.maru.R
import dev.lordeza.maru.view.base.showMessage
import dev.lordeza.maru.view.signin.SignInFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The first-run screen: register as a new couple, or sign in and restore a backup.
 */
class IntroFragment : SignInFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val introViewModel: IntroViewModel by viewModels { viewModelFactory }
    /**
     * The base reads this property, so it works on the same instance this fragment binds and
     * observes.
     */
    override val viewModel: BaseViewModel
        get() = introViewModel
    lateinit var binding: TopBannerBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<TopBannerBaseBinding>(
            inflater, R.layout.intro_fragment, container, false
        ).apply {
            setBannerModel(introViewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is set after super.onViewCreated and before the observers, so bindings update while
        // the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        @Suppress("UNCHECKED_CAST")
        introViewModel.signInRequest.observe(viewLifecycleOwner, EventObserver(SignInCheckHandler(this) as (Unit) -> Unit))
        // The register text plays the transition; its end opens registration. The listener is set
        // only then, since the refresh signal's jump to the shown state also completes a transition.
        introViewModel.navigation.observe(viewLifecycleOwner, EventObserver<Unit> {
            binding.motionLayout.setTransitionListener(RegisterNavigationListener(this))
            binding.motionLayout.transitionToStart()
        })
        introViewModel.dialog.observe(viewLifecycleOwner, EventObserver(IntroBackupAction(this)))
        introViewModel.refreshSignal.observe(viewLifecycleOwner, FunctionObserver(JumpToShownStateHandler(this)))
        // refreshSignal and hasProfile are observed through FunctionObserver, while the other
        // LiveData use EventObserver.
        introViewModel.hasProfile.observe(viewLifecycleOwner, FunctionObserver(LoginSuccessHandler(this)))
    }

    // Signed in: a premium account may restore its backup.
    override fun onSignInSucceeded() {
        // With no signed-in user there is nothing to check, so the method returns.
        val uid = auth.currentUser?.uid ?: return
        // viewModelScope lasts as long as the view model, so the check is not cancelled when only
        // the view is destroyed.
        introViewModel.viewModelScope.launch {
            introViewModel.premiumCheck(uid)
        }
    }

    override fun onSignInFailed() {
        // Only the resource id is passed, so the text argument keeps its null default.
        introViewModel.showMessage(R.string.failure_sign_in)
    }

    override fun getScreenClass(): Class<*> = IntroFragment::class.java
}
