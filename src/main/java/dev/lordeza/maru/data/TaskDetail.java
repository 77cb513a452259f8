/*
 * Pairs a Task with an Account and derives display values from the account: a formatted date, a
 * total of its primary and secondary amounts, and two ratios. Each account read falls back to 0 or
 * null when no account is set. Equality and hashing use only the task, so details that differ only
 * in account are equal.
 */
package dev.lordeza.maru.data;

import dev.lordeza.maru.util.DateUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TaskDetail {
    private Task task;
    private Account account;

    @Override
    public int hashCode() {
        Task localTask = task;
        return (localTask != null ? localTask.hashCode(): 0);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof TaskDetail) {
            return Intrinsics.areEqual(task, ((TaskDetail) other).task);
        }

        return false;
    }

    public final String getFormattedDate() {
        String date = DateUtils.DATE_FORMAT_5
                .format(account != null ? account.getDate(): null);
        // Throws if the formatter returns null; when no account is set, the formatter is passed
        // null.
        Intrinsics.checkNotNullExpressionValue(date, "DateUtils.DATE_FORMAT_5.format(account?.date)");
        return date;
    }

    public final Account getAccount() {
        return account;
    }

    public final float getPrimaryRatio() {
        long total = getTotal();
        long primary = 0;
        long secondary = 0;
        if (total != 0) {
            primary = account != null ? account.getPrimaryAmount(): 0;
            secondary = account != null ? account.getExtraAmount(): 0;
            total = getTotal();
            // The divisor is the total plus the account's extra amount, computed in double. For
            // example, primary 30, secondary 70 and extra 20 give a total of 100 and 30 / 120 =
            // 0.25. A zero total returns 0 even when extra is nonzero.
            return (float)(primary / ((double) total + secondary));
        }

        return 0f;
    }

    public final Task getTask() {
        return task;
    }

    public final long getTotal() {
        return (account != null ? account.getPrimaryAmount(): (long) 0) +
                (account != null ? account.getSecondaryAmount(): (long) 0);
    }

    public final float getSecondaryRatio() {
        long total = getTotal();
        long primary = 0;
        long secondary = 0;
        if (total != 0) {
            primary = account != null ? account.getSecondaryAmount(): 0;
            secondary = account != null ? account.getExtraAmount(): 0;
            total = getTotal();
            // Same formula with the secondary amount as numerator: with the numbers above, 70 /
            // 120 ≈ 0.583.
            return (float)(primary / ((double) total + secondary));
        }

        return 0f;
    }

    public final void setAccount(Account account) {
        this.account = account;
    }

    public final void setTask(Task task) {
        this.task = task;
    }
}
