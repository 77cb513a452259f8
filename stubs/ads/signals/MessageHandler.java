// Stands in for the Mobile Ads SDK's internal handler of a message from an ad's web view (no
// public name).
package ads.signals;

import java.util.Map;

public interface MessageHandler {
    void handle(Object input, Map map);
}
