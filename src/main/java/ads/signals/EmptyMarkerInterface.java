/*
 * Declares an empty marker interface with no methods.
 */
package ads.signals;

public interface EmptyMarkerInterface {}
