/*
 * Declares an empty abstract base class with no fields or methods.
 */
package ads.signals;

public abstract class AbstractSignalBase {}
