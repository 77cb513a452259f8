/*
 * Holds a JSON string with a longitude and latitude pair and an id. The masked constructor
 * replaces chosen arguments with defaults first and only then checks json and id for null, so a
 * masked argument may be passed as null. Values are fixed after construction and read through
 * getters.
 */
package dev.lordeza.maru.data;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class Direction {

    private String json;

    private double longitude;

    private double latitude;

    private String id;

    // Each bit set in mask takes the default for that field.
    public Direction(String json, double longitude, double latitude, String id, int mask) {
        // Bits 1, 2, 4 and 8 map to json, longitude, latitude and id in that order; the id bit
        // yields a new random UUID string instead of the argument.
        if ((mask & 1) != 0) {
            json = "";
        }
        if ((mask & 2) != 0) {
            longitude = 0.0;
        }
        if ((mask & 4) != 0) {
            latitude = 0.0;
        }
        String resolvedId;
        if ((mask & 8) != 0) {
            resolvedId = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(resolvedId, "randomUUID().toString()");
        } else {
            resolvedId = id;
        }
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(resolvedId, "id");
        this.json = json;
        this.longitude = longitude;
        this.latitude = latitude;
        this.id = resolvedId;
    }

    public Direction() {
        // Mask 15 sets all four bits, so the nulls passed here are all replaced: empty json, zero
        // coordinates and a random id.
        this(null, 0.0, 0.0, null, 15);
    }

    public final String getId() {
        return id;
    }

    public final String getJson() {
        return json;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Direction)) return false;

        Direction direction = (Direction) other;
        if (!Intrinsics.areEqual(json, direction.json)) return false;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, in step
        // with Double.hashCode below.
        if (Double.compare(longitude, direction.longitude) != 0) return false;
        if (Double.compare(latitude, direction.latitude) != 0) return false;
        if (!Intrinsics.areEqual(id, direction.id)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = json.hashCode();
        result = 31 * result + Double.hashCode(longitude);
        result = 31 * result + Double.hashCode(latitude);
        result = 31 * result + id.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Direction(json=" + json + ", longitude=" + longitude + ", latitude=" + latitude +
                ", id=" + id + ')';
    }

}
