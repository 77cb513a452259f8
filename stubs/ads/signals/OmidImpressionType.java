// Stands in for the OM SDK's impression type, as the Mobile Ads SDK keeps it inside (no public name here).
package ads.signals;

public enum OmidImpressionType {
    DEFINED_BY_JAVASCRIPT, UNSPECIFIED, LOADED, BEGIN_TO_RENDER, ONE_PIXEL, VIEWABLE, AUDIBLE, OTHER
}
