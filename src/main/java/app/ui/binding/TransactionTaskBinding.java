/*
 * Binds a TaskDetail to a transaction row. setTaskDetail stores the detail and marks bit 0x1.
 * executeBindings then reads the task's icon id, the detail's total and the task name, and writes
 * them to the icon view, titleText and valueText. With no observable fields, onFieldChange always
 * returns false, so the views change only through setTaskDetail or invalidateAll. The flags are
 * taken and cleared under the lock before any view is touched.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import app.ui.BindingAdapters;
import dev.lordeza.maru.R;
import dev.lordeza.maru.data.Task;
import dev.lordeza.maru.data.TaskDetail;
import dev.lordeza.maru.view.custom.MaruTextView;

public class TransactionTaskBinding extends TaskDetailBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The money icon has no binding expression, so it is found by id and placed in slot 4.
        sViewsWithIds.put(R.id.transaction_task_money_icon, 4);
    }
    // Dirty bits: 0x1 task detail changed, 0x2 initial binding
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public TransactionTaskBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TransactionTaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means nothing is registered. bindings[4] is the money icon.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (MaruTextView) bindings[2]
            , (MaruTextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches the 0x3 mask, so the first pass writes all three views even if
                // no detail has been set.
                mDirtyFlags = 0x2L;
        }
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTaskDetail(TaskDetail TaskDetail) {
        // Stores the detail and marks bit 0x1; the views change only on the next pass. Property id
        // 7 is notified before the rebind request.
        this.mTaskDetail = TaskDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
        @Override
        public void executeBindings() {
            long dirtyFlags = 0;
            String taskName = null;
            long taskDetailTotalLong0 = 0;
            String taskIconJavaLangString1 = null;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            TaskDetail taskDetail = mTaskDetail;

            // If taskDetail is null, the defaults are written as they stand: a null icon id, a
            // total of 0 and a null name. If the detail exists but its task is null, the real
            // total is written while the name and icon id stay null.
            if ((dirtyFlags & 0x3L) != 0) {

                    if (taskDetail != null) {
                        // read taskDetail.task
                        Task taskDetailTask = taskDetail.getTask();
                        // read taskDetail.total
                        taskDetailTotalLong0 = taskDetail.getTotal();


                        if (taskDetailTask != null) {
                            // read taskDetail.task.name
                            taskName = taskDetailTask.getName();
                            // read taskDetail.task.iconId
                            taskIconJavaLangString1 = taskDetailTask.getIconId();
                        }
                    }
            }
            // Uses the same 0x3 mask as the read above, so the values written are always the ones
            // just computed.
            if ((dirtyFlags & 0x3L) != 0) {

                BindingAdapters.setIconId(this.iconView, taskIconJavaLangString1);
                // The total goes to titleText through BindingAdapters.setTotal, and the task name
                // goes to valueText.
                BindingAdapters.setTotal(this.titleText, taskDetailTotalLong0);
                TextViewBindingAdapter.setText(this.valueText, taskName);
            }
        }
}
