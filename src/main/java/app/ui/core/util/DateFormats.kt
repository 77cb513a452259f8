/*
 * One shared formatter for year.month.day dates under Locale.KOREA, exposed to Java as a static
 * field.
 */
package app.ui.core.util

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormats {
    @JvmField
    val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA)
}
