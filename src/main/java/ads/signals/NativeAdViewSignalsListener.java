package ads.signals;

import java.util.Map;

import org.json.JSONObject;

/**
 * A {@link MessageHandler} that retrieves the {@link ViewSignalSource} from a view and delivers the
 * view's signals as the nativeAdViewSignalsReady event.
 */
public final class NativeAdViewSignalsListener implements MessageHandler {
  @Override
  public final void handle(Object input, Map map) {
    AdWebView view = (AdWebView) input;
    final ViewSignalSource signalSource = view.getViewSignalSource();
    if (signalSource != null) {
      final JSONObject signals = signalSource.getAssetSignals();
      if (signals != null) {
        view.dispatchEvent("nativeAdViewSignalsReady", signals);
        return;
      }
    }
    view.dispatchEvent("nativeAdViewSignalsReady", new JSONObject());
  }
}
