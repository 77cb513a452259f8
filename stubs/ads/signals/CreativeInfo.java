// Stands in for the Mobile Ads SDK's internal creative description (no public name).
package ads.signals;

public final class CreativeInfo {

    public final String creativeType;

    public CreativeInfo(String creativeType) {
        this.creativeType = creativeType;
    }

    @Override
    public String toString() {
        return creativeType;
    }
}
