package ads.signals;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import sdk.core.internal.InternalServices;
import sdk.core.internal.client.ClientServices;

/**
 * Collects timing events and partial signals and turns them into signal strings.
 */
@Deprecated
public final class SignalTimings {
  // A lock that guards all the mutable state.
  public final Object mLock = new Object();

  // START the following variables are guarded by mLock
  public final List<TimingEvent> mTimings = new LinkedList<TimingEvent>();
  public final Map mPartialSignals = new LinkedHashMap();
  // END the above variables are guarded by mLock

  /**
   * Indicates that we are starting a new timing gathering session.
   */
  public static final TimingEvent startTiming() {
    long startNanos = InternalServices.instance.clock.elapsedRealtime();
    return new TimingEvent(startNanos, null, null);
  }

  /**
   * Builds a signal.
   */
  public final TimingSignals buildSignals() {
    final boolean dumpExtendedSignals =
        (Boolean) ClientServices.instance.flagReader.get(Flags.EXTENDED_TIMING_SIGNALS);
    // Event names grouped by the time of their parent event.
    final StringBuilder partialSignals = new StringBuilder();
    final Map<Long, StringBuilder> adapterTimings = new HashMap<Long, StringBuilder>();
    TimingSignals result;
    synchronized (mLock) {
      for (TimingEvent tev : mTimings) {
        long stamp = tev.time;
        String event = tev.label;
        TimingEvent cause = tev.parent;
        if (cause == null || stamp <= 0) {
          continue;
        }
        long difference = stamp - cause.time;
        partialSignals.append(event).append('.').append(difference).append(',');
        if (dumpExtendedSignals) {
          StringBuilder adapterSignalBuilder = adapterTimings.get(cause.time);
          if (adapterSignalBuilder == null) {
            adapterSignalBuilder = new StringBuilder(event);
            adapterTimings.put(cause.time, adapterSignalBuilder);
          } else {
            adapterSignalBuilder.append('+').append(event);
          }
        }
      }
      mTimings.clear();
      String startActionSignalKey = null;
      // Strip the trailing comma.
      if (!TextUtils.isEmpty(startActionSignalKey)) {
        partialSignals.append(startActionSignalKey);
      } else if (partialSignals.length() > 0) {
        partialSignals.setLength(partialSignals.length() - 1);
      }
      StringBuilder adapterSignals = new StringBuilder();
      if (dumpExtendedSignals) {
        for (Map.Entry<Long, StringBuilder> entry : adapterTimings.entrySet()) {
          adapterSignals.append(entry.getValue()).append('.');
          // Convert the elapsed-time key to wall-clock time.
          long adapterCurrentTime = InternalServices.instance.clock.currentTimeMillis();
          long rcg = InternalServices.instance.clock.elapsedRealtime();
          adapterSignals.append(entry.getKey() - rcg + adapterCurrentTime).append(',');
        }
        // Strip the trailing comma, only if we added it.
        if (adapterSignals.length() > 0) {
          adapterSignals.setLength(adapterSignals.length() - 1);
        }
      } else {
        adapterSignals = null;
      }
      result = new TimingSignals(partialSignals.toString(),
          adapterSignals == null ? null : adapterSignals.toString());
    }
    return result;
  }

  /**
   * @param name of the signal.
   * @param value of the signal.
   */
  public final void appendSignal(String name, String value) {
    if (TextUtils.isEmpty(value)) {
      return;
    }
    SignalsConfig threadSignals = InternalServices.instance.signalsConfigs.current();
    if (threadSignals == null) {
      return;
    }
    synchronized (mLock) {
      SignalCombiner reporter = (SignalCombiner) threadSignals.combiners.get(name);
      if (reporter == null) {
        reporter = SignalCombiner.DEFAULT;
      }
      mPartialSignals.put(name, reporter.combine((String) mPartialSignals.get(name), value));
    }
  }

  public SignalTimings(String format) {
    mPartialSignals.put("action", "make_wv");
    mPartialSignals.put("ad_format", format);
  }

  /**
   * @param cause of the timing events.
   * @param startTime
   * @param mapTag of the event.
   */
  public final boolean addTimings(TimingEvent cause, long startTime, String... mapTag) {
    synchronized (mLock) {
      for (int tag = 0; tag < mapTag.length; tag++) {
        String event = mapTag[tag];
        TimingEvent period = new TimingEvent(startTime, event, cause);
        mTimings.add(period);
      }
    }
    return true;
  }
}
