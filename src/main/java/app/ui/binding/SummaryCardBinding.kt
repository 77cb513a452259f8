/*
 * Data binding for a summary card that fills a horizontal row with one DayCardView per day of a
 * Summary, or with an empty-state view when there are no days. setSummary sets bit 0x1,
 * setPresenter sets 0x2, and invalidateAll sets 0x4. executeBindings rebuilds the row when 0x1 or
 * 0x4 is set, and attaches click listeners only when 0x4 is set. Both click listeners call back
 * into onClick, which reads the presenter when the click happens. A presenter change therefore
 * needs no view work during binding.
 */
package app.ui.binding

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.util.SparseIntArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import app.home.HomeViewModel
import app.ui.ConsumableEvent
import app.ui.BindingAdapters.dp
import app.ui.generated.callback.ClickListener
import app.ui.util.themeColor
import app.ui.view.day.DayCardView
import dev.lordeza.maru.R
import dev.lordeza.maru.data.Day
import dev.lordeza.maru.data.Summary
import dev.lordeza.maru.view.custom.MaruTextView

/**
 * The mapped views at 1 and 2 go to the base binding, and the local field count of 0 means no
 * observables are watched, which is why onFieldChange always returns false.
 */
open class SummaryCardBinding internal constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : SummaryBaseBinding(bindingComponent, root, 0, os[1] as LinearLayout, os[2] as MaruTextView),
    ClickListener.ClickHandler {

    var dirtyFlags: Long = -1

    val rootLayout1: ConstraintLayout = os[0] as ConstraintLayout

    /**
     * ClickListener routes each click back to onClick with the given source id, 2 here and 1 for
     * rootClickListener.
     */
    val addDayClickListener: View.OnClickListener = ClickListener(this, 2)

    val rootClickListener: View.OnClickListener = ClickListener(this, 1)

    /**
     * Bit 0x2 is outside both masks tested in executeBindings, so a new presenter triggers a
     * rebind pass that changes no views; clicks pick up the new presenter at click time.
     */
    override fun setPresenter(presenter: HomeViewModel?) {
        this.presenter = presenter
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    override fun setSummary(summary: Summary?) {
        this.summary = summary

        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(2)
        requestRebind()
    }

    /**
     * sViewsWithIds lets mapBindings place the view with id day_title at index 2 of the array.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent,
        root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds))

    init {
        this.rootLayout.setTag(null)
        this.rootLayout1.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Only 0x4 triggers listener setup, and no setter sets it, so listeners are attached during
     * the pass that follows init and after later explicit invalidations.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Both source ids post the same new ConsumableEvent to daysCardEvent; with no presenter the
     * click does nothing.
     */
    override fun onClick(sourceId: Int, callbackArg1: View?) {
        val argPresenter: HomeViewModel?
        when (sourceId) {
            1 -> {
                argPresenter = presenter
                if (argPresenter != null) {
                    argPresenter.daysCardEvent.setValue(ConsumableEvent(Unit))
                }
            }
            2 -> {
                argPresenter = presenter
                if (argPresenter != null) {
                    argPresenter.daysCardEvent.setValue(ConsumableEvent(Unit))
                }
            }
        }
    }

    /**
     * The flags are taken and cleared under the lock, so bits set during this pass lead to a new
     * pass.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        var summaryDays: List<Day>? = null
        val summary = summary
        // The mask 0x5 covers a new summary or a full invalidate; a null summary leaves
        // summaryDays null and leads to the empty view.
        if ((dirtyFlags and 0x5L).toInt() != 0 && summary != null) {
            summaryDays = summary.days
        }

        if ((dirtyFlags and 0x4L).toInt() != 0) {
            this.rootLayout.setOnClickListener(this.addDayClickListener)
            this.rootLayout1.setOnClickListener(this.rootClickListener)
        }


        if ((dirtyFlags and 0x5L).toInt() != 0) {
            // Each rebuild drops all previous children first, so repeated binds never stack old
            // day cards or empty views.
            this.rootLayout.removeAllViews()

            if (summaryDays != null && !summaryDays.isEmpty()) {

                val views: MutableList<DayCardView> = ArrayList(summaryDays.size)
                for ((i, item) in summaryDays.withIndex()) {
                    val view = DayCardView(rootLayout.context)
                    val dp10 = dp(10)
                    // For three days, every card gets 10dp on its start, top and bottom, and only
                    // the third also gets 10dp at its end; cards therefore sit 10dp apart with a
                    // 10dp gap after the last one.
                    val marginEnd = if (i == summaryDays.size - 1) dp10 else 0
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                    layoutParams.setMargins(dp10, dp10, marginEnd, dp10)
                    view.layoutParams = layoutParams
                    view.binding?.setDay(item)
                    // Running the pending bindings at once fills the card with its Day before it
                    // is added, instead of waiting for the next frame.
                    view.binding?.executePendingBindings()
                    views += view
                }
                // The views are added only after every card is built, in the same order as the
                // days.
                for (item in views) {
                    this.rootLayout.addView(item)
                }
            }
            else {
                // Show empty view.
                val rootView = LinearLayout(rootLayout.context)
                val rootViewParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                // The empty view is sized to the display's real width in pixels, which includes
                // system decoration areas, so it fills the whole row instead of wrapping its
                // content.
                val display = (rootLayout.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                val size = Point()
                display.getRealSize(size)
                rootViewParams.width = size.x
                rootView.layoutParams = rootViewParams
                rootView.orientation = LinearLayout.VERTICAL
                rootView.gravity = Gravity.CENTER


                // The animation loads from the named asset, loops with no limit and starts playing
                // at once.
                val animation = LottieAnimationView(rootLayout.context).apply {
                    setAnimation("animation_empty_2.json")
                    repeatCount = ValueAnimator.INFINITE
                    playAnimation()
                }
                rootView.addView(animation)

                // The title uses the theme's font color attribute and 20dp of padding on every
                // side, and it is centered under the animation.
                val title = MaruTextView(rootLayout.context).apply {
                    text = rootLayout.context.getString(R.string.home_day_card_management_schedule)
                    setTextColor(themeColor(rootLayout.context, R.attr.maruFontColor))
                    gravity = Gravity.CENTER
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                    val paddingHorizontal = dp(20)
                    setPadding(
                        paddingHorizontal, paddingHorizontal, paddingHorizontal,
                        paddingHorizontal)
                }
                rootView.addView(title)

                rootLayout.addView(rootView)
            }
        }
    }

    /**
     * Index 2 maps to the MaruTextView that is passed to the base binding as os[2].
     */
    companion object {
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.day_title, 2)
        }
    }
}
