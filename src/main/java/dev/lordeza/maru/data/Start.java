/*
 * Value type for one JSON object; Gson reads its location array into a list of doubles, and
 * equality and hashing follow that list.
 */
package dev.lordeza.maru.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Start point of a route summary, filled by Gson like Goal.
 */
public final class Start {

    @SerializedName("location")
    private List<Double> location;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Start)) return false;
        // areEqual compares the lists element by element and tolerates null.
        return Intrinsics.areEqual(location, ((Start) other).location);
    }

    @Override
    public int hashCode() {
        return location.hashCode();
    }

    @Override
    public String toString() {
        return "Start(location=" + location + ')';
    }
}
