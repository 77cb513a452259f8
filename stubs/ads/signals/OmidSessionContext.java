// Stands in for the OM SDK's session context, as the Mobile Ads SDK keeps it inside.
package ads.signals;

import android.webkit.WebView;

public final class OmidSessionContext {

    public final OmidPartner partner;
    public final WebView webView;
    public final String customReferenceData;
    public final OmidContentType contentType;

    public OmidSessionContext(OmidPartner partner, WebView webView, String customReferenceData,
            OmidContentType contentType) {
        this.partner = partner;
        this.webView = webView;
        this.customReferenceData = customReferenceData;
        this.contentType = contentType;
    }
}
