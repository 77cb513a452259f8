/*
 * Unchecked exception with a fixed message about main-thread-only calls.
 */
package app.map;

public class MainThreadException extends RuntimeException
{
    public MainThreadException()
    {
        super("Only the main thread can call this method.");
    }
}
