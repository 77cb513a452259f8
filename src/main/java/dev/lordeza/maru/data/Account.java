/*
 * Holds one task's three amounts plus a date, a taskId and a row id, with value equality over all
 * six fields. The seven-argument constructor applies defaults chosen by a bit mask, in the form
 * Kotlin default arguments compile to. The five-argument constructor uses it to draw a random id.
 * Several getters read the same field under different names.
 */
package dev.lordeza.maru.data;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

/**
 * The amounts of one task: husband and wife are what each has paid, remain is what is left to pay.
 * One account is kept per task.
 */
public final class Account {
    private long husband;
    private long wife;
    private long remain;
    private long date;
    private String taskId;
    private String id;

    public Account(long husband, long wife, long remain, long date, String taskId, String id) {
        super();
        // Both strings are checked before any field is set, so a constructed Account never holds a
        // null taskId or id.
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        Intrinsics.checkNotNullParameter(id, "id");
        this.husband = husband;
        this.wife = wife;
        this.remain = remain;
        this.date = date;
        this.taskId = taskId;
        this.id = id;
    }

    /**
     * Each set bit in i swaps the matching argument for its default: 1 husband 0, 2 wife 0, 4
     * remain 0, 8 date 0, 16 taskId "", 32 a new random UUID id.
     */
    public Account(long husband, long wife, long remain, long date, String taskId, String id, int i) {
        // Defaults are picked before delegating, so a null passed where its bit is set never
        // reaches the null check. With i = 36 (32 + 4), remain becomes 0 and a fresh UUID replaces
        // id; the other values pass through.
        this((i & 1) != 0 ? 0 : husband,
             (i & 2) != 0 ? 0 : wife,
             (i & 4) != 0 ? 0 : remain,
             (i & 8) != 0 ? 0 : date,
             (i & 16) != 0 ? "" : taskId,
             (i & 32) != 0 ? UUID.randomUUID().toString() : id);
    }

    public Account(long husband, long wife, long remain, long date, String taskId) {
        // Passing null with bit 32 always yields a newly generated id, so two Accounts built this
        // way with equal amounts still differ by id.
        this(husband, wife, remain, date, taskId, null, 32);
    }

    public final long getPrimaryAmount() {
        return husband;
    }

    public final long getSecondaryAmount() {
        return wife;
    }

    public final long getExtraAmount() {
        return remain;
    }

    /**
     * These three read husband, wife and remain again, like the three getters above.
     */
    public final long getInflow() {
        return husband;
    }

    public final long getOutflow() {
        return wife;
    }

    public final long getBalance() {
        return remain;
    }

    public final long getSpent() {
        return husband + wife;
    }

    public final long getAmount() {
        // Sums all three fields. For example, 30000 paid by husband, 20000 by wife and 50000
        // remaining gives 100000, while getSpent gives 50000.
        return husband + wife + remain;
    }

    public final long getDate() {
        return date;
    }

    public final String getTaskId() {
        return taskId;
    }

    public final String getId() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Account)) return false;

        Account account = (Account) other;
        return husband == account.husband && wife == account.wife && remain == account.remain &&
                date == account.date && Intrinsics.areEqual(taskId, account.taskId) &&
                Intrinsics.areEqual(id, account.id);
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(husband);
        result = 31 * result + Long.hashCode(wife);
        result = 31 * result + Long.hashCode(remain);
        result = 31 * result + Long.hashCode(date);
        // No null guard is needed, since the constructor rejects null strings.
        result = 31 * result + taskId.hashCode();
        result = 31 * result + id.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Account(husband=" + husband + ", wife=" + wife + ", remain=" + remain +
                ", date=" + date + ", taskId=" + taskId + ", id=" + id + ')';
    }
}
