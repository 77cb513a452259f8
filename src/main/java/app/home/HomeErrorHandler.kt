package app.home

import dev.lordeza.maru.R
import dev.lordeza.maru.view.base.showMessage
import dev.lordeza.maru.view.home.HomeFragment

/**
 * Home could not do what was asked: shows the try-again message.
 */
class HomeErrorHandler(private val fragment: HomeFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.getViewModel().showMessage(R.string.try_again_later)
    }
}
