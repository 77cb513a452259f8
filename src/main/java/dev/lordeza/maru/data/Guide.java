/*
 * Maps one JSON guide object, through Gson @SerializedName keys that match the field names, onto a
 * distance, a duration, an instructions text, a point index and a type. No setters are declared,
 * so Gson fills the private fields by reflection; equals, hashCode and toString treat it as a
 * plain value over all five fields.
 */
package dev.lordeza.maru.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Guide {

    @SerializedName("distance")
    private int distance;

    @SerializedName("duration")
    private int duration;

    @SerializedName("instructions")
    private String instructions;

    @SerializedName("pointIndex")
    private int pointIndex;

    @SerializedName("type")
    private int type;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Guide)) return false;

        Guide guide = (Guide) other;
        if (distance != guide.distance) return false;
        if (duration != guide.duration) return false;
        if (!Intrinsics.areEqual(instructions, guide.instructions)) return false;
        if (pointIndex != guide.pointIndex) return false;

        if (type != guide.type) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines fields in declaration order, multiplying by 31 before each, so reordering
        // fields changes the hash.
        int result = distance;
        result = 31 * result + duration;
        result = 31 * result + instructions.hashCode();
        result = 31 * result + pointIndex;
        result = 31 * result + type;
        return result;
    }

    @Override
    public String toString() {
        return "Guide(distance=" + distance + ", duration=" + duration + ", instructions=" +
                instructions + ", pointIndex=" + pointIndex + ", type=" + type + ')';
    }
}
