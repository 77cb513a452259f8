// Stands in for the Mobile Ads SDK's internal log (no public name, so it keeps the names the code
// calls): b logs a debug line, h an error with its cause. Same log as AdLog.
package ads.signals;

public final class ya0 {

    public static void b(String message) {
        AdLog.debug(message);
    }

    public static void h(String message, Throwable cause) {
        AdLog.error(message, cause);
    }
}
