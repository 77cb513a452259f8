// Stands in for the Mobile Ads SDK's internal parsing of OM SDK names (no public name): a name
// matches a constant regardless of case.
package ads.signals;

public final class OmidParsers {

    public static OmidOwner parseOwner(String name) {
        OmidOwner owner = find(OmidOwner.values(), name);
        return owner == null ? OmidOwner.NONE : owner;
    }

    public static OmidCreativeType parseCreativeType(String name) {
        return find(OmidCreativeType.values(), name);
    }

    public static OmidImpressionType parseImpressionType(String name) {
        OmidImpressionType type = find(OmidImpressionType.values(), name);
        return type == null ? OmidImpressionType.UNSPECIFIED : type;
    }

    private static <E extends Enum<E>> E find(E[] values, String name) {
        for (E value : values) {
            if (value.name().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return null;
    }
}
