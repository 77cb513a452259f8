package app.ui.ads2;

import androidx.recyclerview.widget.RecyclerView;

/** Scrolls the tasks list to its last row (posted after the list gets new items). */
public final class ScrollToBottomRunnable implements Runnable {
    private final RecyclerView list;

    public ScrollToBottomRunnable(RecyclerView list) {
        this.list = list;
    }

    @Override
    public void run() {
        RecyclerView.Adapter adapter = list.getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            list.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
    }
}
