/*
 * Shared constants: the natural logarithm of 2, and zero.
 */
package app.map.resources;

public class MathConstants {

    public static final double LN_2 = Math.log(2.0);
    public static final int ZERO = 0;
}
