// Stands in for the OM SDK's measurement session, as the Mobile Ads SDK keeps it inside. Plain:
// nothing is measured.
package ads.signals;

public final class OmidSession {

    public final OmidSessionConfig config;
    public final OmidSessionContext context;

    public OmidSession(OmidSessionConfig config, OmidSessionContext context) {
        this.config = config;
        this.context = context;
    }
}
