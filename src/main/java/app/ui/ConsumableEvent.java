/*
 * Pairs a value with a handled flag, which EventObserver sets once it has delivered the value.
 */
package app.ui;

public class ConsumableEvent<T> {
    public final T content;

    public boolean handled;

    public ConsumableEvent(T content) {
        this.content = content;
    }
}
