/*
 * Declares a view's signal provider: asset and JSON signal snapshots, touch recording and reset.
 */
package ads.signals;

import android.view.MotionEvent;

import org.json.JSONObject;

/**
 * Provides access to view signals.
 */
public interface ViewSignalSource {
  JSONObject getAssetSignals();

  JSONObject getJsonSignals();

  void recordTouch(MotionEvent event);

  void reset();
}
