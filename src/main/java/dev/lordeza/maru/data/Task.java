/*
 * Holds one user's task as a value object with name, priority, completion flag, icon id, owner
 * user id and string id, and Kotlin Intrinsics checks reject null for the four string fields.
 * Equality and hashing cover all six fields, so two tasks match only when every field, including
 * the id, matches. A bitmask constructor and the static copy method let callers supply only some
 * fields, and the Companion's prioritize rebuilds a list of tasks for a given user, taking
 * priorities from list order.
 */
package dev.lordeza.maru.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Task {
    private String name;
    private long priority;
    private boolean isCompleted;
    private String iconId;
    private String userId;
    private String id;

    public Task(String name, long priority, boolean isCompleted,
                String iconId, String userId, String id) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(iconId, "iconId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(id, "id");
        this.name = name;
        this.priority = priority;
        this.isCompleted = isCompleted;
        this.iconId = iconId;
        this.userId = userId;
        this.id = id;
    }

    /**
     * Each set bit in i replaces one argument with a default: 1 gives name "", 2 priority 0, 4 not
     * completed, 8 iconId "", 16 userId "", and 32 a fresh random UUID string as id. For example,
     * i = 36 (32 + 4) keeps name, priority, iconId and userId but forces isCompleted false and
     * generates a new id.
     */
    public Task(String name, long priority, boolean isCompleted,
                String iconId, String userId, String id, int i) {
        this((i & 1) != 0 ? "" : name,
             (i & 2) != 0 ? 0 : priority,
             (i & 4) != 0 ? false : isCompleted,
             (i & 8) != 0 ? "" : iconId,
             (i & 16) != 0 ? "" : userId,
             (i & 32) != 0 ? UUID.randomUUID().toString() : id);
    }

    @Override
    public int hashCode() {
        int result = ((((name.hashCode() * 31) + Long.hashCode(priority)) * 31) + (isCompleted ? 1 : 0)) * 31;
        result = (result + iconId.hashCode()) * 31;
        result = (result + userId.hashCode()) * 31;
        result = (result + id.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Task(name=" + name + ", priority=" + priority + ", isCompleted=" + isCompleted +
                ", iconId=" + iconId + ", userId=" + userId + ", id=" + id + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Task)) return false;

        Task task = (Task) other;
        if (!Intrinsics.areEqual(name, task.name)) return false;
        if (priority != task.priority) return false;
        if (isCompleted != task.isCompleted) return false;
        if (!Intrinsics.areEqual(iconId, task.iconId)) return false;
        if (!Intrinsics.areEqual(userId, task.userId)) return false;
        if (!Intrinsics.areEqual(id, task.id)) return false;
        return true;
    }

    public final String getIconId() {
        return iconId;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final long getPriority() {
        return priority;
    }

    public final String getUserId() {
        return userId;
    }

    public final boolean isCompleted() {
        return isCompleted;
    }

    public final void setPriority(long priority) {
        this.priority = priority;
    }

    /**
     * Mask 63 sets all six bits, so every null argument is replaced by an empty string, priority
     * 0, not completed, or a new random id.
     */
    public Task() {
        this(null, 0, false, null, null, null, 63);
    }

    /**
     * A set bit in i takes that field from copy instead of the argument, so i = 63 yields a
     * field-for-field duplicate that keeps the same id. The null checks run after this
     * substitution, so a null argument passes only for a string field whose bit is set.
     */
    public static Task copy(Task copy, String name, long priority, boolean isCompleted, String iconId, String userId, String id, int i) {
        if ((i & 1) != 0) name = copy.name;
        if ((i & 2) != 0) priority = copy.priority;
        if ((i & 4) != 0) isCompleted = copy.isCompleted;
        if ((i & 8) != 0) iconId = copy.iconId;
        if ((i & 16) != 0) userId = copy.userId;
        if ((i & 32) != 0) id = copy.id;
        Objects.requireNonNull(copy);
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(iconId, "iconId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(id, "id");
        return new Task(name, priority, isCompleted, iconId, userId, id);
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
            super();
        }

        public final List<Task> prioritize(List<Task> items, String userId) {
            Intrinsics.checkNotNullParameter(items, "items");
            Intrinsics.checkNotNullParameter(userId, "userId");

            List<Task> result = new ArrayList<>();
            int index = 0;
            for (Task task : items) {
                // index++ gives the first item priority 0, the second 1 and so on. Mask 36 drops
                // the completion flag and id, so each result task is open with a new id, and its
                // userId is the argument's. An empty input returns an empty list.
                result.add(new Task(task.getName(), index++,
                                    false, task.getIconId(),
                                    userId, null, 36));
            }

            return result;
        }
    }
}
