// Stands in for the Mobile Ads SDK's internal service singletons (no public name): the clock and
// the signal configuration of the current thread.
package sdk.core.internal;

import android.os.SystemClock;

import ads.signals.SignalsConfig;

public final class InternalServices {

    public static final InternalServices instance = new InternalServices();

    public final Clock clock = new Clock();
    public final SignalsConfigs signalsConfigs = new SignalsConfigs();

    public static final class Clock {
        public long elapsedRealtime() {
            return SystemClock.elapsedRealtime();
        }

        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }

    /** The signal configuration set on each thread; none unless set. */
    public static final class SignalsConfigs {
        private final ThreadLocal<SignalsConfig> configs = new ThreadLocal<>();

        public SignalsConfig current() {
            return configs.get();
        }

        public void set(SignalsConfig config) {
            configs.set(config);
        }
    }
}
