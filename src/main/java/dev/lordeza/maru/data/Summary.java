/*
 * Aggregates a user, a list of TaskDetail entries and a list of Day entries into derived figures:
 * completed and incomplete task counts, a completion percentage, and balance and spent totals
 * drawn from each task's Account. Both lists start empty and are replaced wholesale through
 * setters, and every figure is recomputed from them on each call. createTotalDetail puts the two
 * totals into a new TaskDetail.
 */
package dev.lordeza.maru.data;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class Summary {

    private User user;

    private List<TaskDetail> tasks;

    private List<Day> days;

    public Summary() {
        user = null;
        tasks = EmptyList.INSTANCE;
        days = EmptyList.INSTANCE;
    }

    public int getCompletedCount() {
        int counter = 0;
        for (TaskDetail task : tasks) {
            // A task whose getTask() is null counts as not completed, so it lands in
            // getIncompleteCount instead.
            boolean isCompleted = task.getTask() != null ? task.getTask().isCompleted() : false;
            // A counter turning negative means it wrapped past Integer.MAX_VALUE, which raises
            // ArithmeticException instead of returning a wrong count.
            if (isCompleted && ++counter < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        return counter;
    }

    public int getIncompleteCount() {
        int counter = 0;
        for (TaskDetail task : tasks) {
            boolean isCompleted = task.getTask() != null ? task.getTask().isCompleted() : false;
            if (!isCompleted && ++counter < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        return counter;
    }

    public float getCompletionRate() {
        // Example: 2 completed of 3 tasks gives 2.0 / 3 * 100 = 66.666..., returned as about
        // 66.67f; with no tasks the division is 0.0 / 0 and yields NaN.
        return (float) (((double) getCompletedCount() / tasks.size()) * 100);
    }

    public List<Account> getAccounts() {
        List<Account> accounts = new ArrayList<>(tasks.size());
        for (TaskDetail task : tasks) {
            // Entries may be null when a task has no account; the totals below count such entries
            // as zero.
            accounts.add(task.getAccount());
        }
        return accounts;
    }

    public List<Day> getDays() {
        return days;
    }

    public boolean hasDays() {
        return !days.isEmpty();
    }

    public boolean hasEmptyAccount() {
        for (TaskDetail task : tasks) {
            if (task.getAccount() != null) {
                // Returns true at the first task whose account amount is 0; tasks without an
                // account are skipped.
                boolean isNull = task.getAccount() != null ?
                        task.getAccount().getAmount() == 0 : false;
                if (isNull) return true;
            }
        }
        return false;
    }

    public long getTotalBalance() {
        int balance = 0;
        for (Account account : getAccounts()) {
            long value = account != null ? account.getBalance() : 0;
            balance += (int) value;
        }
        return balance;
    }

    public long getTotalSpent() {
        int balance = 0;
        for (Account account : getAccounts()) {
            long value = account != null ? account.getSpent() : 0;
            balance += (int) value;
        }
        return balance;
    }

    public long getGrandTotal() {
        int balance = 0;
        for (Account account : getAccounts()) {
            long balanceValue = account != null ? account.getBalance() : 0;
            long spentValue = account != null ? account.getSpent() : 0;
            // Each account adds its balance plus spent, summed in an int and widened to long on
            // return.
            balance += (int) (balanceValue + spentValue);
        }
        return balance;
    }

    public TaskDetail createTotalDetail() {
        TaskDetail detail = new TaskDetail();
        detail.setAccount(new Account(getTotalBalance(), getTotalSpent(), 0, 0, null, null, 60));
        return detail;
    }

    public int getTaskCount() {
        return tasks.size();
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<TaskDetail> getTasks() {
        return tasks;
    }

    public void setTasks(List<TaskDetail> tasks) {
        Intrinsics.checkNotNullParameter(tasks, "<set-?>");
        this.tasks = tasks;
    }

    public void setDays(List<Day> fragments) {
        Intrinsics.checkNotNullParameter(fragments, "<set-?>");
        this.days = fragments;
    }

    @Override
    public boolean equals(Object other) {
        // The user is ignored: two summaries with equal task and day lists are equal whatever
        // their users, and hashCode likewise uses only those two lists.
        if (!(other instanceof Summary)) return false;
        return Intrinsics.areEqual(tasks, ((Summary) other).tasks) &&
                Intrinsics.areEqual(days, ((Summary) other).days);
    }

    @Override
    public int hashCode() {
        int result = tasks.hashCode();
        result = days.hashCode() + result;
        return result;
    }

}
