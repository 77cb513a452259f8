/*
 * Forwards each selected item position, unchanged, to the activity's onTabSelected.
 */
package app.ui;

import dev.lordeza.maru.MaruActivity;

public final class TabSelectListener implements me.ibrahimsn.lib.OnItemSelectedListener {
    public final MaruActivity activity;

    public TabSelectListener(MaruActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelect(int position) {
        this.activity.onTabSelected(position);
    }
}
