/*
 * Room applies this pair to DaysFilterType columns. Writing only produces 0 or 1, so a round trip
 * returns the same value.
 */
package app.days

import androidx.room.TypeConverter
import dev.lordeza.maru.view.days.DaysFilterType

/**
 * Stores a DaysFilterType as an int: 0 means COUNT, any other value REMAIN.
 */
class TypeConverters {
    @TypeConverter
    fun fromFilterType(type: DaysFilterType): Int = if (type == DaysFilterType.COUNT) 0 else 1

    @TypeConverter
    fun toFilterType(value: Int): DaysFilterType = if (value == 0) DaysFilterType.COUNT else DaysFilterType.REMAIN
}
