/*
 * The item count is read when run() is called, not when the runnable is built, so items added in
 * between are included. Example: with 10 items it smooth-scrolls to index 9.
 */
package app.ui.tasks;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls the list to its last item. A list without an adapter or items stays where it is.
 */
public final class ScrollToBottomRunnable implements Runnable {

    public final RecyclerView list;

    public ScrollToBottomRunnable(RecyclerView list) {
        this.list = list;
    }

    @Override
    public void run() {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            list.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
    }
}
