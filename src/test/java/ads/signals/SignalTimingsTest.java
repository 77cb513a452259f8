/*
 * Tests that a cause with tags records one timing per tag, that a call with no tags records
 * nothing, and how SingleCharMatcher prints a non-ASCII char.
 */
package ads.signals;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The ad signals' timing record and the char matcher's description. */
public class SignalTimingsTest {

    @Test
    public void everyTagOfACauseIsTimedAndNoTagIsNoEvent() {
        SignalTimings timings = new SignalTimings("native");
        TimingEvent cause = new TimingEvent(100L, null, null);

        // Both tags get the time 250, not the cause's 100.
        timings.addTimings(cause, 250L, "load", "render");
        timings.addTimings(cause, 300L);

        List<String> labels = new ArrayList<>();
        for (TimingEvent event : timings.mTimings) {
            labels.add(event.label + "@" + event.time);
        }
        assertEquals(List.of("load@250", "render@250"), labels);
    }

    @Test
    public void matcherDescribesItsCharAsAUnicodeEscape() {
        // 'é' is U+00E9, printed as an escape in upper-case hex.
        assertEquals("CharMatcher.is('\\u00E9')", new SingleCharMatcher('é').toString());
    }
}
