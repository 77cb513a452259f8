/*
 * Holds a data string and a time value; the defaults let it be built with no arguments.
 */
package dev.lordeza.maru.data

import androidx.annotation.Keep

@Keep
data class Restore(
    val data: String = "",
    val time: Long = 0
)
