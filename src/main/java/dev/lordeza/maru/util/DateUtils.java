/*
 * Shares one yyyy.MM.dd formatter in the Korean locale; the private constructor blocks instances.
 */
package dev.lordeza.maru.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateUtils {
    public static final SimpleDateFormat DATE_FORMAT_5 = new SimpleDateFormat("yyyy.MM.dd", Locale.KOREA);

    private DateUtils() {
    }
}
