/*
 * Contract for creating a Typeface from an italic flag and a weight.
 */
package app.map.typeface;

import android.graphics.Typeface;

public interface TypefaceProvider {

    Typeface createTypeface(boolean italic, int weight);
}
