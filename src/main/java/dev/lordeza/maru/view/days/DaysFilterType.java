/*
 * Names the two ways a D-day's day count is presented.
 */
package dev.lordeza.maru.view.days;

/**
 * How a D-day is shown: counting up from its date, or the days remaining until it.
 */
public enum DaysFilterType {
    COUNT,
    REMAIN
}
