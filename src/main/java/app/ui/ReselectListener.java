/*
 * When the selected item is tapped again, this asks the activity's current fragment to retry if it
 * implements RetryListener; otherwise nothing happens.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import app.ui.base.RetryListener;

import dev.lordeza.maru.MaruActivity;

public final class ReselectListener implements me.ibrahimsn.lib.OnItemReselectedListener {
    public final MaruActivity activity;

    @Override
    public void onItemReselect(int position) {
        RetryListener retryListener;
        MaruActivity maruActivity = this.activity;
        Fragment currentFragment = maruActivity.getCurrentFragment();
        if (currentFragment instanceof RetryListener) {
            retryListener = (RetryListener) currentFragment;
        } else {
            retryListener = null;
        }
        if (retryListener != null) {
            retryListener.onRetry();
        }
    }

    public ReselectListener(MaruActivity activity) {
        this.activity = activity;
    }
}
