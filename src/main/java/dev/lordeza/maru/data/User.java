/*
 * Holds a user profile with name, budget, wedding value, premium flag and string id; Kotlin
 * Intrinsics checks reject a null name or id. Name, budget, wedding and premium can change after
 * construction, while id cannot. equals and hashCode cover all five fields, so changing any
 * mutable field changes the hash of a user already stored in a hash-based collection.
 */
package dev.lordeza.maru.data;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class User {
    private String name;
    private long budget;
    private long wedding;
    private boolean premium;
    private String id;

    public User() {
        // Mask 31 sets all five bits, giving an empty name, zero budget and wedding, not premium,
        // and a fresh random UUID id.
        this(null, 0L, 0L, false, null, 31);
    }

    public User(String name, long budget, long wedding,
                boolean premium, String id) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(id, "id");
        this.name = name;
        this.budget = budget;
        this.wedding = wedding;
        this.premium = premium;
        this.id = id;
    }

    public User(String name, long budget, long wedding,
                boolean premium, String id, int i) {
        // Each set bit in i swaps one argument for a default: 1 gives name "", 2 budget 0, 4
        // wedding 0, 8 premium false, and 16 a new random id. For example, i = 16 keeps the given
        // fields but generates the id.
        this((i & 1) != 0 ? "" : name,
                (i & 2) != 0 ? 0L : budget,
                (i & 4) != 0 ? 0L : wedding,
                (i & 8) != 0 ? false : premium,
                (i & 16) != 0 ? UUID.randomUUID().toString() : id);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = (result * 31) + Long.hashCode(budget);
        result = (result * 31) + Long.hashCode(wedding);
        result = (result * 31) + (premium ? 1 : 0);
        result = (result * 31) + id.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof User)) return false;

        User user = (User) other;
        if (!Intrinsics.areEqual(name, user.name)) return false;
        if (budget != user.budget) return false;
        if (wedding != user.wedding) return false;
        if (premium != user.premium) return false;
        if (!Intrinsics.areEqual(id, user.id)) return false;
        return true;
    }

    @Override
    public String toString() {
        return "User(name=" + name + ", budget=" + budget +
                ", wedding=" + wedding + ", premium=" + premium + ", id=" + id + ')';
    }

    public final long getBudget() {
        return budget;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final boolean isPremium() {
        return premium;
    }

    public final long getWedding() {
        return wedding;
    }

    public final void setBudget(long budget) {
        this.budget = budget;
    }

    public final void setName(String name) {
        // Rejects null with the same Intrinsics check the constructor uses, keeping name non-null
        // so hashCode can call name.hashCode().
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setPremium(boolean premium) {
        this.premium = premium;
    }

    public final void setWedding(long wedding) {
        this.wedding = wedding;
    }
}
