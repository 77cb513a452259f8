/*
 * Maps a JSON route object through Gson, keeping only the list under the key traoptimal as
 * TraOptimal items. Equality, hashing and text form all delegate to that list.
 */
package dev.lordeza.maru.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Route {

    @SerializedName("traoptimal")
    private List<TraOptimal> traoptimal;

    public final List<TraOptimal> getTraoptimal() {
        return traoptimal;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Route)) return false;

        Route route = (Route) other;
        if (!Intrinsics.areEqual(traoptimal, route.traoptimal)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Delegates to List.hashCode, so two routes with equal lists hash alike.
        return traoptimal.hashCode();
    }

    @Override
    public String toString() {
        return "Route(traoptimal=" + traoptimal + ')';
    }

}
