/*
 * Adds a bottom offset only to the child at the last adapter position of state.itemCount; every
 * other child keeps the offsets outRect already has.
 */
package app.ui.main.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [space] pixels below the last item, so the end of a list can scroll clear of the bottom
 * bar.
 */
class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position is skipped. With 5 items, only position 4 gets the
        // space.
        if (position != RecyclerView.NO_POSITION && position == state.itemCount - 1) {
            outRect.bottom = space
        }
    }
}
