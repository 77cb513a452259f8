/*
 * Holds the state for the three-page onboarding. pageIndex follows the pager, and isLastPage
 * chooses between the fixed button texts and backgrounds. currentPage is finishEvent itself under
 * a read-only type, so each Unit set on finishEvent reaches the fragment.
 */
package app.onboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import dev.lordeza.maru.R

/**
 * The three onboarding pages: the button moves to the next page, and on the last page (2) it
 * finishes.
 */
class OnboardViewModel : androidx.lifecycle.ViewModel() {

    /** The pager's page, two-way bound. */
    @JvmField
    val pageIndex = MutableLiveData(0)

    /** Set to Unit by the button on the last page. */
    @JvmField
    val finishEvent = MutableLiveData<Unit>()

    /** What the fragment observes to leave the onboarding. */
    @JvmField
    val currentPage: LiveData<Unit> = finishEvent

    /**
     * Index 2 is last because the pager has three pages. Indexes 0 and 1 give false, and so does
     * any other value.
     */
    @JvmField
    val isLastPage: LiveData<Boolean> = pageIndex.map { it == 2 }

    /** The button text on the last page. */
    @JvmField
    val firstTitle: LiveData<Int> = MutableLiveData(R.string.onboard_start)

    /** The button text on the other pages. */
    @JvmField
    val secondTitle: LiveData<Int> = MutableLiveData(R.string.onboard_next)

    /** The button background on the other pages. */
    @JvmField
    val firstIcon: LiveData<Int> = MutableLiveData(R.drawable.onboard_next_button)

    /** The button background on the last page. */
    @JvmField
    val secondIcon: LiveData<Int> = MutableLiveData(R.drawable.onboard_start_button)
}
