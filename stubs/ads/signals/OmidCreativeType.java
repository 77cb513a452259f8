// Stands in for the OM SDK's creative type, as the Mobile Ads SDK keeps it inside (no public name here).
package ads.signals;

public enum OmidCreativeType {
    HTML_DISPLAY, NATIVE_DISPLAY, VIDEO, AUDIO
}
