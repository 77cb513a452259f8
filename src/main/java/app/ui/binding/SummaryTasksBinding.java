/*
 * Fills a task-summary card from one Summary. It writes the total expense and the task counts into
 * text views, sets the completion rate on a circular progress view, and shows the expenses card
 * only when the account amounts sum to non-zero. It also rebuilds two lists of task rows: tasks
 * whose account has a non-zero amount become detail rows, and tasks whose account amount is zero
 * become up to five summary rows, or an empty placeholder when there are none. setSummary and
 * invalidateAll raise dirty bits, and executeBindings clears them under the lock before touching
 * any view.
 */
package app.ui.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.grabner.circleprogress.CircleProgressView;

import dev.lordeza.maru.R;
import dev.lordeza.maru.data.Account;
import dev.lordeza.maru.data.Summary;
import dev.lordeza.maru.data.TaskDetail;
import dev.lordeza.maru.view.custom.MaruTextView;

import app.ui.home.AccountTaskComparator;
import app.ui.home.TaskStatusComparator;
import app.ui.widget.TaskDetailView;
import app.ui.widget.TaskEmptyView;
import app.ui.widget.TaskSummaryItemView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class SummaryTasksBinding extends SummaryTasksBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Untagged views are found by id and stored in slots 9 to 20 of the 21-slot array; slots 0
        // to 8 are the tagged views.
        sViewsWithIds.put(R.id.task_title_text, 9);
        sViewsWithIds.put(R.id.task_circle, 10);
        sViewsWithIds.put(R.id.task_total_desc_text, 11);
        sViewsWithIds.put(R.id.task_progress_desc_text, 12);
        sViewsWithIds.put(R.id.task_remain_desc_text, 13);
        sViewsWithIds.put(R.id.task_card_remain_divider, 14);
        sViewsWithIds.put(R.id.task_card_remain_icon, 15);
        sViewsWithIds.put(R.id.task_card_remain_title_desc, 16);
        sViewsWithIds.put(R.id.task_card_remain_desc_expenses, 17);
        sViewsWithIds.put(R.id.task_card_remain_desc_remain, 18);
        sViewsWithIds.put(R.id.task_activity_parent, 19);
        sViewsWithIds.put(R.id.task_activity_title_text, 20);
    }

    /**
     * All bits start set until invalidateAll() replaces them with the initial-bind bit.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final CircleProgressView progressView;
    public final LinearLayout tasksLayout;

    public SummaryTasksBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private SummaryTasksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments match the base constructor by position, so each slot index here must line up
        // with the base class's parameter order.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[8]
                , (CardView) bindings[19]
                , (MaruTextView) bindings[20]
                , (MaruTextView) bindings[6]
                , (MaruTextView) bindings[17]
                , (MaruTextView) bindings[18]
                , (ImageView) bindings[14]
                , (ImageView) bindings[15]
                , (MaruTextView) bindings[16]
                , (ImageView) bindings[10]
                , (MaruTextView) bindings[12]
                , (MaruTextView) bindings[2]
                , (MaruTextView) bindings[13]
                , (CardView) bindings[5]
                , (MaruTextView) bindings[3]
                , (MaruTextView) bindings[9]
                , (MaruTextView) bindings[11]
                , (MaruTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressView = (CircleProgressView) bindings[4];
        this.progressView.setTag(null);
        this.tasksLayout = (LinearLayout) bindings[7];
        this.tasksLayout.setTag(null);
        // These fields come from the base class through the super call above; their tags are
        // cleared like those of this class's own tagged views.
        this.container.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.cardSecond.setTag(null);
        this.textThird.setTag(null);
        this.textFourth.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing every bit with 2 keeps only the first-bind bit, which falls inside the 0x3
            // mask. The next executeBindings therefore rebuilds everything, even with no summary
            // set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        long summaryTotalExpense;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Stays 0 unless the summary has at least one account, so an empty account list
            // displays a total of 0.
            summaryTotalExpense = 0L;
            mDirtyFlags = 0L;
        }
        Summary summary4 = mSummary;
        float summaryCompletionRate = 0.0F;
        // The setter sets only bit 1 and invalidateAll only bit 2, and the starting value is all
        // bits. So any pending rebind passes this mask.
        long summaryDirtyFlags = dirtyFlags & 0x3L;
        String summaryCompletedCountText;
        String summaryIncompleteCountText;
        String summaryTaskCountText;
        String summaryTotalExpenseText;
        Iterable summaryTasks;
        int expensesVisibility;

        if (summaryDirtyFlags != 0L) {
            int summaryCompletedCount;
            int summaryIncompleteCount;
            boolean hasExpenses;
            int summaryTaskCount;
            if (summary4 != null) {
                summaryCompletedCount = summary4.getCompletedCount();
                summaryIncompleteCount = summary4.getIncompleteCount();
                // the expenses card is shown only when the account amounts add up to something
                if (!((ArrayList) summary4.getAccounts()).isEmpty()) {
                    // getAccounts() must return an ArrayList, or the cast throws. Each amount is
                    // narrowed to int before summing, and null accounts add nothing; with amounts
                    // 100 and -100 the sum is 0 and the card stays hidden.
                    int amountSum = 0;
                    for (Account account : (ArrayList<Account>) (ArrayList) summary4.getAccounts()) {
                        amountSum += account != null ? (int) account.getAmount() : 0;
                    }
                    hasExpenses = amountSum != 0;
                } else {
                    hasExpenses = false;
                }
                summaryTaskCount = summary4.getTaskCount();
                // The same sum is computed again for the displayed total; with amounts 30000, 0
                // and 15000 it is 45000, shown below as 45,000.
                if (!((ArrayList) summary4.getAccounts()).isEmpty()) {
                    int amountSum = 0;
                    for (Account account : (ArrayList<Account>) (ArrayList) summary4.getAccounts()) {
                        amountSum += account != null ? (int) account.getAmount() : 0;
                    }
                    summaryTotalExpense = amountSum;
                }
                summaryCompletionRate = summary4.getCompletionRate();
                summaryTasks = summary4.getTasks();
            } else {
                // A null summary binds as an empty one: no task rows, zero counts and rate, the
                // expenses card hidden, and the empty placeholder in place of summary rows.
                summaryTasks = java.util.Collections.emptyList();
                summaryTotalExpense = 0L;
                summaryCompletedCount = 0;
                summaryIncompleteCount = 0;
                hasExpenses = false;
                summaryTaskCount = 0;
                summaryCompletionRate = 0.0F;
            }
            if (summaryDirtyFlags != 0L) {
                // Bits 8 and 4 only record which expenses branch was taken. They go into the local
                // copy, not into mDirtyFlags.
                dirtyFlags |= hasExpenses ? 8L : 4L;
            }
            summaryCompletedCountText = Long.toString(summaryCompletedCount);
            summaryIncompleteCountText = Long.toString(summaryIncompleteCount);
            // 0 and 8 are View.VISIBLE and View.GONE.
            expensesVisibility = hasExpenses ? 0 : 8;
            summaryTaskCountText = Long.toString(summaryTaskCount);
            Long totalExpense = summaryTotalExpense;
            // The Korean locale groups digits with commas, so 1234567 prints as 1,234,567 whatever
            // the device locale.
            summaryTotalExpenseText = NumberFormat.getInstance(Locale.KOREA).format(totalExpense);
        } else {
            // These placeholders are never applied: the view updates below run under the same 0x3
            // mask and are skipped whenever this branch is taken.
            expensesVisibility = 0;
            summaryTotalExpenseText = null;
            summaryTasks = null;
            summaryCompletedCountText = null;
            summaryIncompleteCountText = null;
            summaryTaskCountText = null;
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            CircleProgressView view = progressView;
            view.setValue(summaryCompletionRate);

            // tasks whose account has a non-zero amount
            LinearLayout layout = tasksLayout;
            // Both row containers are cleared and refilled on every summary change, so rows never
            // pile up across rebinds.
            layout.removeAllViews();
            ArrayList paidTasks = new ArrayList<>();
            // Each element must be a non-null TaskDetail, or the cast or the getAccount() call
            // fails. Tasks with no account land in neither list.
            for (Object item : summaryTasks) {
                TaskDetail detail = (TaskDetail) item;
                boolean hasAmount;
                if (detail.getAccount() != null) {
                    Account account = detail.getAccount();
                    hasAmount = !(account != null && account.getAmount() == 0L);
                } else {
                    hasAmount = false;
                }
                if (hasAmount) {
                    paidTasks.add(item);
                }
            }
            // Paid rows are ordered by AccountTaskComparator and have no count limit.
            for (Iterator iterator1 = kotlin.collections.CollectionsKt.sortedWith(paidTasks, new AccountTaskComparator<>()).iterator(); iterator1.hasNext();) {
                TaskDetail detail = (TaskDetail) iterator1.next();
                Context context = layout.getContext();
                TaskDetailView taskDetailView = new TaskDetailView(context, null, 0, 6);
                // Each row's child binding gets the row view as its lifecycle owner and is
                // executed at once, so the row is filled before it is attached.
                taskDetailView.binding.setLifecycleOwner(taskDetailView);
                taskDetailView.binding.setTaskDetail(detail);
                taskDetailView.binding.executePendingBindings();
                layout.addView(taskDetailView);
            }

            // tasks whose account amount is still zero, at most five of them
            container.removeAllViews();
            ArrayList unpaidTasks = new ArrayList<>();
            for (Object item : summaryTasks) {
                TaskDetail detail = (TaskDetail) item;
                boolean isUnpaid;
                if (detail.getAccount() != null) {
                    Account account = detail.getAccount();
                    isUnpaid = account != null && account.getAmount() == 0L;
                } else {
                    isUnpaid = false;
                }
                if (isUnpaid) {
                    unpaidTasks.add(item);
                }
            }
            // Unpaid tasks are sorted by TaskStatusComparator before the cap applies, so the rows
            // shown are the first five in that order.
            List sortedTasks = kotlin.collections.CollectionsKt.sortedWith(unpaidTasks, new TaskStatusComparator<>());
            if (!sortedTasks.isEmpty()) {
                Iterator iterator = sortedTasks.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    int nextIndex = index + 1;
                    TaskDetail detail = (TaskDetail) iterator.next();
                    // index counts rows already added. With eight unpaid tasks, rows 0 to 4 are
                    // added, and the sixth item, seen at index 5, ends the loop.
                    if (index > 4) {
                        break;
                    }
                    Context context = container.getContext();
                    TaskSummaryItemView itemView = new TaskSummaryItemView(context, null, 0, 6);
                    itemView.binding.setLifecycleOwner(itemView);
                    itemView.binding.setTask(detail);
                    itemView.binding.executePendingBindings();
                    container.addView(itemView);
                    index = nextIndex;
                }
            } else {
                // The placeholder depends only on the unpaid list: a summary with paid tasks but
                // no unpaid ones still shows it.
                Context context = container.getContext();
                container.addView(new TaskEmptyView(context, null, 0, 6));
            }

            TextViewBindingAdapter.setText(this.textFirst, summaryTotalExpenseText);
            TextViewBindingAdapter.setText(this.textSecond, summaryIncompleteCountText);
            this.cardSecond.setVisibility(expensesVisibility);
            TextViewBindingAdapter.setText(this.textThird, summaryCompletedCountText);
            TextViewBindingAdapter.setText(this.textFourth, summaryTaskCountText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSummary(Summary summary) {
        mSummary = summary;
        synchronized (this) {
            // Bit 1 sends the next executeBindings through the 0x3 path; requestRebind only
            // schedules that pass.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
}
