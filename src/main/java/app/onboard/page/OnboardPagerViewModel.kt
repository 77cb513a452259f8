/*
 * Holds onboarding pager state: the name, count and age, which updateState sets together; the days
 * left until the first user's wedding timestamp, loaded once from the repository; and a welcome
 * flag. welcomeVisible is recomputed whenever either requestType or remainingDays changes. It is
 * true only for the welcome stage when no days remain.
 */
package app.onboard.page

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.data.repository.DataRepository
import dev.lordeza.maru.data.Result
import java.util.Calendar
import java.util.concurrent.TimeUnit

class OnboardPagerViewModel(repository: DataRepository) : ViewModel() {

    private val repository: DataRepository = repository

    private val nameData = MutableLiveData<String>()

    @JvmField
    internal val name: LiveData<String> = nameData

    private val countData = MutableLiveData<Int>()

    @JvmField
    internal val count: LiveData<Int> = countData

    private val ageData = MutableLiveData<Int>()

    @JvmField
    internal val age: LiveData<Int> = ageData

    @JvmField
    internal val remainingDays = liveData {
        val result = repository.getUsers()
        if (result is Result.Success) {
            val users = result.data
            // Needs a non-empty user list, because users[0] throws otherwise.
            val timestamp = users[0].wedding
            // Start of the current day
            val currentDateTime = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
                val year = get(Calendar.YEAR)
                val month = get(Calendar.MONTH)
                val dayOfMonth = get(Calendar.DAY_OF_MONTH)
                set(year, month, dayOfMonth, 0, 0, 0)
                set(Calendar.MILLISECOND, 0)
            }

            val diff = timestamp.minus(currentDateTime.timeInMillis)
            // toDays truncates toward zero, so 36 hours ahead gives 1. Anything less than a day
            // either way gives 0, for example -5 hours.
            val remainingDays = TimeUnit.MILLISECONDS.toDays(diff)
            emit(remainingDays)
        }
    }

    @JvmField
    val requestType = MutableLiveData<OnboardStage>()

    @JvmField
    internal val welcomeVisible = MediatorLiveData<Boolean>().apply {
        addSource(requestType) {
            // A day count not loaded yet is treated as 0, so the welcome can show before the load
            // finishes.
            value = it == OnboardStage.ONBOARD_WELCOME && (remainingDays.value ?: 0L) <= 0L
        }
        addSource(remainingDays) {
            value = requestType.value == OnboardStage.ONBOARD_WELCOME && (it ?: 0L) <= 0L
        }
    }

    fun updateState(name: String, count: Int, age: Int) {
        nameData.value = name
        countData.value = count
        ageData.value = age
    }
}
