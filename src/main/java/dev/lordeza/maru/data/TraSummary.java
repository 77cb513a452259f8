/*
 * Maps the summary block of a route result from JSON via Gson: bounding box, distance, duration,
 * fuel price, goal, start, taxi and toll fares, and departure time. Only Gson writes the fields.
 * Getters expose the five integer amounts, while equals, hashCode and toString cover all nine
 * fields.
 */
package dev.lordeza.maru.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TraSummary {
    @SerializedName("bbox") private List<List<Double>> bbox;
    @SerializedName("distance") private int distance;
    @SerializedName("duration") private int duration;
    @SerializedName("fuelPrice") private int fuelPrice;
    @SerializedName("goal") private Goal goal;
    @SerializedName("start") private Start start;
    @SerializedName("taxiFare") private int taxiFare;
    @SerializedName("tollFare") private int tollFare;
    @SerializedName("departureTime") private String departureTime;

    @Override
    public int hashCode() {
        // Combines the nine fields in declaration order with multiplier 31. bbox, goal, start and
        // departureTime are dereferenced here, so each must be non-null, while equals tolerates
        // nulls through areEqual.
        int result = (bbox.hashCode() * 31) + distance;
        result = (result * 31) + duration;
        result = (result * 31) + fuelPrice;
        result = (result * 31) + goal.hashCode();
        result = (result * 31) + start.hashCode();
        result = (result * 31) + taxiFare;
        result = (result * 31) + tollFare;
        result = (result * 31) + departureTime.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TraSummary)) return false;

        TraSummary summary = (TraSummary) other;
        if (!Intrinsics.areEqual(bbox, summary.bbox)) return false;
        if (distance != summary.distance) return false;
        if (duration != summary.duration) return false;
        if (fuelPrice != summary.fuelPrice) return false;
        if (!Intrinsics.areEqual(goal, summary.goal)) return false;
        if (!Intrinsics.areEqual(start, summary.start)) return false;
        if (taxiFare != summary.taxiFare) return false;
        if (tollFare != summary.tollFare) return false;
        if (!Intrinsics.areEqual(departureTime, summary.departureTime)) return false;
        return true;
    }

    @Override
    public String toString() {
        return "TraSummary(bbox=" + bbox + ", distance=" + distance +
                ", duration=" + duration + ", fuelPrice=" + fuelPrice + ", goal=" + goal +
                ", start=" + start + ", taxiFare=" + taxiFare + ", tollFare=" + tollFare +
                ", departureTime=" + departureTime + ')';
    }

    public final int getDistance() {
        return distance;
    }

    public final int getDuration() {
        return duration;
    }

    public final int getFuelPrice() {
        return fuelPrice;
    }

    public final int getTaxiFare() {
        return taxiFare;
    }

    public final int getTollFare() {
        return tollFare;
    }
}
