/*
 * Sorts TaskDetail items by account amount, largest first, by comparing b before a. A detail
 * without an account counts as 0, so it sorts after any positive amount.
 */
package app.ui.home;

import java.util.Comparator;

import dev.lordeza.maru.data.Account;
import dev.lordeza.maru.data.TaskDetail;

/** Orders the paid tasks of the home summary card: the largest amount first. */
public final class AccountTaskComparator<T> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return Long.compare(amount((TaskDetail) b), amount((TaskDetail) a));
    }

    private static long amount(TaskDetail detail) {
        Account account = detail.getAccount();
        return account != null ? account.getAmount() : 0L;
    }
}
