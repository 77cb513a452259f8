/*
 * A single-method callback; the holder passed in is the row whose drag should begin.
 */
package app.main.core.util;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Asked to start dragging a row, for example when its handle is touched.
 */
public interface DragListener {
  void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
