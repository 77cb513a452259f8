// Stands in for the Mobile Ads SDK's internal flag definitions used by signal timings (no public name).
package ads.signals;

public final class Flags {

    public static final FlagDefinition EXTENDED_TIMING_SIGNALS =
            FlagDefinition.ofBoolean("gads:timing_signals:extended", false);
}
