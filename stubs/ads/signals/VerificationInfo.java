// Stands in for the Mobile Ads SDK's internal verification settings of a session (no public name).
package ads.signals;

public final class VerificationInfo {

    public final String impressionType;

    public VerificationInfo(String impressionType) {
        this.impressionType = impressionType;
    }
}
