package app.ui;

import dev.lordeza.maru.MaruActivity;

/**
 * Hands the tab position to the activity unchanged.
 */
public final class TabSelectListener implements m.a.a.c_2 {
    public final MaruActivity activity;

    public TabSelectListener(MaruActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position) {
        this.activity.onTabSelected(position);
    }
}
