// Stands in for the OM SDK's session content type, as the Mobile Ads SDK keeps it inside (no public name here).
package ads.signals;

public enum OmidContentType {
    HTML, NATIVE, JAVASCRIPT
}
