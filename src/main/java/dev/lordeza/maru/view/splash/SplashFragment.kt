/*
 * Reads hasProfile once, from onCreate before any view exists, and navigates to home or intro by
 * its first value. DaggerFragment injects in onAttach, so the factory is ready when onCreate first
 * reads the view model.
 */
package dev.lordeza.maru.view.splash

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.intro.IntroViewModel
import dagger.android.support.DaggerFragment
import dev.lordeza.maru.R
import javax.inject.Inject

/**
 * The first screen: a couple that has registered goes on to home, anyone else to the intro.
 */
class SplashFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: IntroViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // hasProfile is true once a summary, that is a registered user, is stored.
        viewModel.hasProfile.observe(this, Observer { registered ->
            viewModel.hasProfile.removeObservers(this)
            // Observers are removed before navigating, so only the first value counts and a later
            // change cannot navigate a second time.
            NavHostFragment.findNavController(this).navigate(
                if (registered) {
                    R.id.action_splashFragment_to_homeFragment
                } else {
                    R.id.action_splashFragment_to_introFragment
                }
            )
        })
    }
}
