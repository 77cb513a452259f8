/*
 * Maps a route result from JSON through Gson's SerializedName keys into guide entries, a path of
 * numeric coordinate lists, sections and a TraSummary. Gson fills the fields, as no constructor or
 * setter is shown, and only path and summary are read out.
 */
package dev.lordeza.maru.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TraOptimal {
    @SerializedName("guide") private List<Guide> guide;
    @SerializedName("path") private List<List<Double>> path;
    @SerializedName("section") private List<Section> section;
    @SerializedName("summary") private TraSummary summary;

    @Override
    public int hashCode() {
        // Calls hashCode on each field directly, so it needs all four fields set, whereas equals
        // compares through areEqual, which accepts nulls.
        int result = (guide.hashCode() * 31) + path.hashCode();
        result = (result * 31) + section.hashCode();
        result = (result * 31) + summary.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TraOptimal)) return false;

        TraOptimal optimal = (TraOptimal) other;
        if (!Intrinsics.areEqual(guide, optimal.guide)) return false;
        if (!Intrinsics.areEqual(path, optimal.path)) return false;
        if (!Intrinsics.areEqual(section, optimal.section)) return false;
        if (!Intrinsics.areEqual(summary, optimal.summary)) return false;
        return true;
    }

    @Override
    public String toString() {
        return "TraOptimal(guide=" + guide + ", path=" + path +
                ", section=" + section + ", summary=" + summary + ')';
    }

    public final List<List<Double>> getPath() {
        return path;
    }

    public final TraSummary getSummary() {
        return summary;
    }
}
