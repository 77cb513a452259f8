/*
 * Lets code make a day card from a Context alone. The constructor inflates day_view once into this
 * frame and keeps the binding for callers to fill.
 */
package app.ui.view.day

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding.DayViewBinding
import dev.lordeza.maru.R

/** One day card of the home summary: the day_view layout inflated into this frame, with its binding. */
class DayCardView(context: Context) : FrameLayout(context) {

    val binding: DayViewBinding? =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.day_view, this, true)
}
