/*
 * Resolves attr through the context's theme, following references to the final value, and returns
 * the resolved data word as the colour.
 */
package app.ui.util

import android.content.Context
import android.util.TypedValue

/** The colour that the context's theme gives the attribute [attr]. */
fun themeColor(context: Context, attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return value.data
}
