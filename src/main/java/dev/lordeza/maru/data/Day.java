/*
 * Holds one dated entry: its text, a date as a long, a DaysFilterType, an int color, the owner's
 * user id and its own id. Constructors either take every value, checked non-null, or take a bit
 * mask that swaps chosen arguments for defaults before delegating to the checked constructor. Only
 * userId can change after construction; equals, hashCode and toString cover all six fields.
 */
package dev.lordeza.maru.data;

import dev.lordeza.maru.view.days.DaysFilterType;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class Day {

    private String content;

    private long date;

    private DaysFilterType type;

    private int color;

    private String userId;

    private String id;

    public Day() {
        // Mask 63 is 0b111111, so all six bits are set and every argument is replaced: the null
        // userId and id never reach the checks, and the id becomes a fresh random UUID.
        this("", 0, DaysFilterType.COUNT, 0, null, null, 63);
    }

    public Day(String content, long date, DaysFilterType type, int color, String userId, String id) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(id, "id");
        this.content = content;
        this.date = date;
        this.type = type;
        this.color = color;
        this.userId = userId;
        this.id = id;
    }

    // Each bit set in mask takes the default for that field.
    public Day(String content, long date, DaysFilterType type, int color, String userId, String id, int mask) {
        // Bits run 1, 2, 4, 8, 0x10, 0x20 in parameter order; for example mask 0x21 keeps date,
        // type, color and userId but uses an empty content and a new random UUID id.
        this((mask & 1) != 0 ? "" : content,
                (mask & 2) != 0 ? 0L : date,
                (mask & 4) != 0 ? DaysFilterType.COUNT : type,
                (mask & 8) != 0 ? 0 : color,
                (mask & 0x10) != 0 ? "" : userId,
                (mask & 0x20) != 0 ? UUID.randomUUID().toString() : id);
    }

    public final int getColor() {
        return color;
    }

    public final String getContent() {
        return content;
    }

    public final long getDate() {
        return date;
    }

    public final String getId() {
        return id;
    }

    public final DaysFilterType getType() {
        return type;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setUserId(String userId) {
        Intrinsics.checkNotNullParameter(userId, "<set-?>");
        this.userId = userId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Day)) return false;

        Day day = (Day) other;
        if (!Intrinsics.areEqual(content, day.content)) return false;
        if (date != day.date) return false;
        if (type != day.type) return false;
        if (color != day.color) return false;
        if (!Intrinsics.areEqual(userId, day.userId)) return false;
        if (!Intrinsics.areEqual(id, day.id)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the multiply-by-31 step, over the same fields
        // equals compares.
        int result = content.hashCode();
        result = 31 * result + Long.hashCode(date);
        result = 31 * result + type.hashCode();
        result = 31 * result + color;
        result = 31 * result + userId.hashCode();
        result = 31 * result + id.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Day(content=" + content + ", date=" + date + ", type=" + type +
                ", color=" + color + ", userId=" + userId + ", id=" + id + ')';
    }
}
