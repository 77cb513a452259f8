/*
 * Binds the add layout to a DaysAddViewModel from the injected factory and answers the view
 * model's date-picker event with a dialog. The dialog reads the view model's date text to choose
 * its starting day and writes the picked day back into that same LiveData. That text is therefore
 * the only date state, and the layout shares it through binding.
 */
package dev.lordeza.maru.view.days

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.days.DaysAddViewModel
import app.ui.EventObserver
import app.ui.binding.DaysAddBaseBinding
import app.ui.core.util.DateFormats
import dev.lordeza.maru.R
import dev.lordeza.maru.view.base.BaseFragment
import java.util.Calendar
import javax.inject.Inject

/**
 * Adds a D-day: a name, a date picked from a dialog, and whether days are counted from the date
 * or remain until it.
 */
class DaysAddFragment : BaseFragment() {

    /**
     * The factory is injected before viewModel is first read. The viewModels delegate is lazy and
     * only uses the factory at that point.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Named apart from getViewModel(), which the base declares and this class overrides.
    @get:JvmName("getDaysAddScreenViewModel")
    private val viewModel: DaysAddViewModel by viewModels { viewModelFactory }

    lateinit var binding: DaysAddBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate<DaysAddBaseBinding>(
            inflater, R.layout.days_add_fragment, container, false
        ).apply {
            setViewModel(this@DaysAddFragment.viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a lifecycle owner the binding would not follow LiveData changes, such as the
        // date the dialog writes.
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.datePickerEvent.observe(viewLifecycleOwner, EventObserver<Unit> {
            showDatePicker()
        })
    }

    /**
     * Opens on the date already chosen, or today, and writes the picked date back as text.
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        // When there is no date, or the format returns null for it, the calendar stays on today.
        viewModel.date.value?.let { text ->
            DateFormats.dateFormat.parse(text)?.let { calendar.time = it }
        }
        // Calendar and DatePickerDialog both count months from 0, so the month passes through
        // unchanged.
        DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                val picked = Calendar.getInstance().apply { set(year, month, dayOfMonth) }
                // set keeps the current time of day, so only what the format prints reaches the
                // text.
                viewModel.date.value = DateFormats.dateFormat.format(picked.time)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    override fun getViewModel() = viewModel

    override fun getScreenClass(): Class<*> = DaysAddFragment::class.java
}
