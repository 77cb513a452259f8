package app.ui.base;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine scope that can be refreshed
 */
public interface Refreshable extends CoroutineScope {

    /**
     * Implementations may start work in this same coroutine scope.
     */
    void refresh();
}
