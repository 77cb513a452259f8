/*
 * Declares a second empty marker interface with no methods.
 */
package ads.signals;

public interface EmptyMarkerInterfaceTwo {}
