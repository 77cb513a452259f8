/*
 * Configures ItemTouchHelper for vertical reordering. Every row may be dragged up or down, and
 * each step of a drag calls listener.onItemMove with the two adapter positions. A drag begins only
 * when code calls startDrag.
 */
package app.main.core.util;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Touch callback for a reorderable list: rows move up and down only, and each move is handed to
 * the listener. Rows are not swiped, and a drag is started by the list's own handle rather than a
 * long press.
 */
public final class TouchCallback extends ItemTouchHelper.Callback {
  public final Listener listener;

  public TouchCallback(final Listener listener) {
    this.listener = listener;
  }

  @Override
  public int getMovementFlags(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
    // Drag flags are UP and DOWN and swipe flags are 0, the same for every row.
    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
  }

  @Override
  public boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder,
      final RecyclerView.ViewHolder target) {
    listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    // Returning true tells ItemTouchHelper that the move happened, so the listener must reorder
    // its data and notify the adapter to match.
    return true;
  }

  @Override
  public void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
  }

  @Override
  public boolean isLongPressDragEnabled() {
    return false;
  }

  /**
   * Receives a row moved from one position to another.
   */
  public interface Listener {
    void onItemMove(int fromPosition, int toPosition);
  }
}
