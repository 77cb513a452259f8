package app.map;

/**
 * Stands in for the map SDK's math helpers (internals with no public name, not served).
 */
public final class MathUtils {
    private MathUtils() {
    }

    public static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    /** Wraps the value into min (inclusive) .. max (exclusive). */
    public static double wrap(double value, double min, double max) {
        double range = max - min;
        double wrapped = (value - min) % range;
        return (wrapped < 0 ? wrapped + range : wrapped) + min;
    }
}
