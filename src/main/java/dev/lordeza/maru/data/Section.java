/*
 * Maps one JSON section object via Gson @SerializedName onto six fields: congestion, distance,
 * name, point count, point index and speed. The JSON keys match the field names one to one. No
 * constructor or setters are declared; the class offers only value equality, a hash and a text
 * form over all six fields.
 */
package dev.lordeza.maru.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Section {

    @SerializedName("congestion")
    private int congestion;

    @SerializedName("distance")
    private int distance;

    @SerializedName("name")
    private String name;

    @SerializedName("pointCount")
    private int pointCount;

    @SerializedName("pointIndex")
    private int pointIndex;

    @SerializedName("speed")
    private int speed;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Section)) return false;

        Section section = (Section) other;
        if (congestion != section.congestion) return false;
        if (distance != section.distance) return false;
        // name is the only object field, compared with a null-tolerant equality; the five int
        // fields compare by value.
        if (!Intrinsics.areEqual(name, section.name)) return false;
        if (pointCount != section.pointCount) return false;
        if (pointIndex != section.pointIndex) return false;
        if (speed != section.speed) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Same field order as equals, each step multiplying by 31.
        int result = congestion;
        result = 31 * result + distance;
        result = 31 * result + name.hashCode();
        result = 31 * result + pointCount;
        result = 31 * result + pointIndex;
        result = 31 * result + speed;
        return result;
    }

    @Override
    public String toString() {
        return "Section(congestion=" + congestion + ", distance=" + distance + ", name=" + name +
                ", pointCount=" + pointCount + ", pointIndex=" + pointIndex + ", speed=" + speed +
                ')';
    }

}
