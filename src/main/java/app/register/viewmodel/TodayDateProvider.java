/*
 * Zero-argument function that returns the current date formatted with DateFormats.dateFormat.
 * RegisterViewModel hands its shared instance to lazy, so the date is computed once, when today is
 * first read.
 */
package app.register.viewmodel;

import app.ui.BindingAdapters;
import app.ui.core.util.DateFormats;

import java.util.Calendar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns today's date formatted.
 */
public final class TodayDateProvider extends Lambda implements Function0 {

    public static final TodayDateProvider instance = new TodayDateProvider();

    public TodayDateProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        DateFormats dateFormats = DateFormats.INSTANCE;
        return BindingAdapters.formatDate(timeInMillis, DateFormats.dateFormat);
    }
}
