// Stands in for the OM SDK's owner of measurement events, as the Mobile Ads SDK keeps it inside
// (no public name here).
package ads.signals;

public enum OmidOwner {
    NATIVE, JAVASCRIPT, NONE
}
