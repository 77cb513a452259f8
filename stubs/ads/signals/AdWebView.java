// Stands in for the Mobile Ads SDK's internal ad web view (no public name).
package ads.signals;

import org.json.JSONObject;

public interface AdWebView {
    ViewSignalSource getViewSignalSource();

    void dispatchEvent(String name, JSONObject data);
}
