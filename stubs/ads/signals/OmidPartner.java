// Stands in for the OM SDK's partner (name and version), as the Mobile Ads SDK keeps it inside.
package ads.signals;

public final class OmidPartner {

    public final String name;
    public final String version;

    private OmidPartner(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static OmidPartner create(String name, String version) {
        return new OmidPartner(name, version);
    }
}
