/*
 * Groups digits by the Korea locale. Example: 1234567 gives "1,234,567", with no currency sign.
 */
package app.format

import java.text.NumberFormat
import java.util.Locale

/**
 * Text for the amounts of a transaction row (its total and what remains), with Korean digit
 * grouping as the other amount texts.
 */
object AmountFormatter {
    @JvmStatic
    fun format(amount: Long): String = NumberFormat.getInstance(Locale.KOREA).format(amount)
}
