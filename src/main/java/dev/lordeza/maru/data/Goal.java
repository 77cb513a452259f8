/*
 * Pairs an int dir with a list of Double values named location and gives both value equality, a
 * hash and a text form. It declares no constructor, setters or getters.
 */
package dev.lordeza.maru.data;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Goal {

    private int dir;

    private List<Double> location;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Goal)) return false;

        Goal goal = (Goal) other;
        if (dir != goal.dir) return false;
        // The lists are compared through List.equals, element by element.
        if (!Intrinsics.areEqual(location, goal.location)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = dir;
        result = 31 * result + location.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Goal(dir=" + dir + ", location=" + location + ')';
    }
}
