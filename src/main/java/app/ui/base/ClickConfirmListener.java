package app.ui.base;

/**
 * Listener for confirming click action
 */
public abstract interface ClickConfirmListener {

    /**
     * Takes no arguments, so any needed state lives in the implementer.
     */
    void onConfirm();
}
