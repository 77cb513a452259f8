package app.ui.base;

import android.content.Intent;

/**
 * Launcher for open intents
 */
public abstract interface IntentLauncher {

    /**
     * Receives a ready-built intent, while onFinish is a separate callback with no arguments.
     */
    void launch(Intent intent);

    void onFinish();
}
