/*
 * Adapts View.OnClickListener to a two-argument handler. Each instance holds one handler and a
 * fixed source id, and forwards that id with the clicked view, so a single handler can serve
 * several listeners and tell them apart.
 */
package app.ui.generated.callback;

import android.view.View;

/**
 * The click callback the data binding compiler generates for each binding: hands the click on to
 * the binding, with the id of the view it was set on.
 */
public final class ClickListener implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public ClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View callbackArg_0);
    }
}
