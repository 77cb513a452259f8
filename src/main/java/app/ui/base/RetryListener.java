package app.ui.base;

/**
 * Listener for retrying
 */
public abstract interface RetryListener {

    /**
     * Takes no arguments, so the implementer decides what is retried.
     */
    void onRetry();
}
