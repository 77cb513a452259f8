// Stands in for the Mobile Ads SDK's internal start-up settings (no public name, so it keeps the
// names the code calls): a asks for initialisation on the background executor, b on the second one.
package ads.signals;

public final class pq {

    public static final FlagDefinition a = FlagDefinition.ofBoolean("gads:init:on_background_thread", false);
    public static final FlagDefinition b = FlagDefinition.ofBoolean("gads:init:on_second_thread", false);
}
