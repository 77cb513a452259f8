package app.ui;

import d.p.b.v;

import app.ui.base.RetryListener;

import dev.lordeza.maru.MaruActivity;

public final class ReselectListener implements m.a.a.b {
    public final MaruActivity activity;

    @Override
    public void a(int position) {
        RetryListener retryListener;
        MaruActivity maruActivity = this.activity;
        int navState = MaruActivity.NAV_STATE;
        v currentFragment = maruActivity.getCurrentFragment();
        // Reselecting a tab calls onRetry only when the current fragment implements RetryListener;
        // otherwise nothing happens.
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
