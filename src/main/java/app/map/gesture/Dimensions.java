/*
 * Converts fixed density-independent sizes into pixel sizes for the current display, once, in the
 * constructor, from the context's display metrics and screen configuration. Gesture handlers and
 * the touch detector copy these pixel fields into their slops, distances and some timing values.
 */
package app.map.gesture;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.SparseArray;

public class Dimensions {
    public static final SparseArray<Dimensions> CACHE = new SparseArray<>(2);

    public final int paddingSmall; // 8
    public final int marginSmall;
    public final int paddingMedium;
    public final int width; // 100
    public final int iconSize; // 27
    public final int buttonSize; // 48
    public final int strokeWidth;
    public final int strokeThin;
    public final int panelWidth; // 150
    public final int compactHeight;
    public final int maxWidth; // 250
    public final int gap; // 4
    public final int borderWidth;

    public Dimensions(Context context) {
        Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        Configuration config = res.getConfiguration();

        float density = metrics.density;

        boolean largeScreen = config.isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_XLARGE);
        // Extra-large screens scale every size by a further 1.5 on top of the display density.
        float factor = largeScreen ? 1.5f : 1.0f;

        float left = density * factor;

        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 1.5 on a normal
        // screen, 15 gives (int)23.0 = 23 and 27 gives (int)41.0 = 41.
        paddingMedium = (int) (left * 15 + 0.5f);
        buttonSize = (int) (left * 48 + 0.5f);
        iconSize = (int) (left * 27 + 0.5f);
        paddingSmall = (int) (left * 8 + 0.5f);
        marginSmall = paddingSmall;
        width = (int) (left * 100 + 0.5f);
        strokeWidth = (int) (left * 2 + 0.5f);
        strokeThin = (int) (left * 1 + 0.5f);
        panelWidth = (int) (left * 150 + 0.5f);
        compactHeight = (int) (left * 63 + 0.5f);
        maxWidth = (int) (left * 250 + 0.5f);
        gap = (int) (left * 4 + 0.5f);
        borderWidth = strokeWidth;
    }
}
