// Stands in for the character matcher of the Guava copy inside the Mobile Ads SDK (no public name here).
package ads.signals;

public abstract class CharFilter {
    public abstract boolean matches(char c);
}
