// Stands in for the OM SDK's session configuration, as the Mobile Ads SDK keeps it inside.
package ads.signals;

public final class OmidSessionConfig {

    public final OmidCreativeType creativeType;
    public final OmidImpressionType impressionType;
    public final OmidOwner impressionOwner;
    public final OmidOwner mediaEventsOwner;

    private OmidSessionConfig(OmidCreativeType creativeType, OmidImpressionType impressionType,
            OmidOwner impressionOwner, OmidOwner mediaEventsOwner) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.impressionOwner = impressionOwner;
        this.mediaEventsOwner = mediaEventsOwner;
    }

    /**
     * No checks here, unlike the OM SDK, which rejects a null or NONE impression owner.
     */
    public static OmidSessionConfig create(OmidCreativeType creativeType, OmidImpressionType impressionType,
            OmidOwner impressionOwner, OmidOwner mediaEventsOwner) {
        return new OmidSessionConfig(creativeType, impressionType, impressionOwner, mediaEventsOwner);
    }
}
