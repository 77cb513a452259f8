/*
 * Exposes year, month and day of month of a Calendar as read-only extension properties, each one
 * field lookup.
 */
@file:JvmName("Extensions")

package app

import java.util.Calendar

/** The calendar's fields as properties (the month counts from 0, as Calendar's). */
val Calendar.year: Int
    get() = get(Calendar.YEAR)

val Calendar.month: Int
    get() = get(Calendar.MONTH)

val Calendar.dayOfMonth: Int
    get() = get(Calendar.DAY_OF_MONTH)
