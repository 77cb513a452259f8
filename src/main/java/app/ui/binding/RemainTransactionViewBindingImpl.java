/*
 * Maps four tagged views, then fills a name row and two amount rows from a TaskDetail. setTask and
 * invalidateAll set dirty bits under the object's lock and request a rebind. executeBindings takes
 * the bits and reads the task, then its account and its task. It formats the total and the balance
 * with AmountFormatter and sets all three texts. mDirtyFlags is shared by every method here and is
 * only touched while synchronized on this.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.format.AmountFormatter;
import dev.lordeza.maru.R;
import dev.lordeza.maru.data.Account;
import dev.lordeza.maru.data.Task;
import dev.lordeza.maru.data.TaskDetail;
import dev.lordeza.maru.view.custom.MaruTextView;

/**
 * Binds a TaskDetail to a title and two text rows. Dirty bits: 0x1 means task was replaced and 0x2
 * means a full refresh. Either bit rebinds all three texts.
 */
public class RemainTransactionViewBindingImpl extends RemainTransactionViewBinding  {

    // views
    public final LinearLayout rootLayout;
    /**
     * Mapped from slot 1, it shows the task name, while the inherited titleText shows the
     * formatted total.
     */
    public final MaruTextView titleView;

    public RemainTransactionViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four view slots, 0 to 3. With no id table (null), every slot is found through the
        // layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private RemainTransactionViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes titleText and slot 3 subtitleText; slot 0 is the LinearLayout root and
        // slot 1 titleView.
        super(bindingComponent, root, 0
            , (MaruTextView) bindings[2]
            , (MaruTextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The binding tags are cleared once the views are mapped.
        this.rootLayout.setTag(null);
        this.titleView = (MaruTextView) bindings[1];
        this.titleView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Attaches this binding to the root so it can be retrieved from the view later.
        setRootTag(root);
        // Schedules the first pass so the texts are filled without waiting for setTask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 already falls under the 0x3 mask, so earlier bits
                // would add nothing.
                mDirtyFlags = 0x2L;
        }
        // Schedules a later executeBindings pass rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTask(@Nullable TaskDetail Task) {
        // Stored before the bit is set, so whichever pass clears 0x1 sees this task.
        this.task = Task;
        synchronized(this) {
            // Set under the lock that executeBindings uses to clear the flags, so a change made
            // during a pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered on this binding that the task property changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear in one locked step. A setTask that lands during the pass sets a fresh
            // bit and forces another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskDetail task = this.task;
        String taskAccountTakesTimeString = null;
        String taskTotalString = null;
        // These defaults remain whenever a link in task, account or task name is null.
        long taskTotal = 0;
        String taskTaskName = null;
        Account taskAccount = null;
        Task taskTask = null;
        long taskAccountTakesTime = 0;

        // A null task or account skips the reads, but format still runs on 0. The rows then get
        // whatever format returns for 0, and the title gets null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (task != null) {
                    // read task.account
                    taskAccount = task.getAccount();
                    // read task.task
                    taskTask = task.getTask();
                    // read task.total
                    taskTotal = task.getTotal();
                }


                // The account is checked on its own, so a task with no account still shows its
                // total and name.
                if (taskAccount != null) {
                    // read task.account.balance
                    taskAccountTakesTime = taskAccount.getBalance();
                }


                if (taskTask != null) {
                    // read task.task.name
                    taskTaskName = taskTask.getName();
                }

                // read AmountFormatter.format(task.total)
                taskTotalString = AmountFormatter.format(taskTotal);
                // read AmountFormatter.format(task.account.balance)
                taskAccountTakesTimeString = AmountFormatter.format(taskAccountTakesTime);
        }
        // This is the same mask as above, so the three setText calls always run together and no
        // row is updated alone.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, taskTaskName);
            TextViewBindingAdapter.setText(this.titleText, taskTotalString);
            TextViewBindingAdapter.setText(this.subtitleText, taskAccountTakesTimeString);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
