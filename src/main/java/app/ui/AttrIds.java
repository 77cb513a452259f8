/*
 * Holds fixed integer arrays of attribute identifiers, one array per widget kind. The arrays are
 * public and mutable, and nothing in this class reads them.
 */
package app.ui;

public final class AttrIds {
    public static final int[] toolbarAttrs = {2130968628, 2130968629, 2130968630, 2130968631, 2130968632, 2130968633,
            2130968634, 2130968635, 2130968636, 2130968637, 2130968638, 2130968639, 2130968640};
    public static final int[] buttonAttrs = {2130968891, 2130968892, 2130968893};
    public static final int[] cardAttrs = {2130968974, 2130969445};
    public static final int[] dividerAttrs = {2130969414};
    public static final int[] chipAttrs = {2130969486};
}
