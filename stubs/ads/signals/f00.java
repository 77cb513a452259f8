// Stands in for the Mobile Ads SDK's internal creator of mediation adapters (no public name, so it
// keeps the name the code calls). Plain: there are no mediation adapters here.
package ads.signals;

public final class f00 {
}
