/*
 * Gives every RecyclerView item the same fixed pixel offsets, applied each time the list lays out
 * its items through getItemOffsets.
 */
package dev.lordeza.maru.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [horizontal] pixels left and right of each item and [vertical] pixels below it.
 */
class MarginItemDecoration(private val horizontal: Int, private val vertical: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontal
        outRect.right = horizontal
        // The top offset stays at zero, so neighbouring items sit exactly vertical pixels apart
        // and the first item touches the top of the list.
        outRect.bottom = vertical
    }
}
