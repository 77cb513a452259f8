/*
 * Binds a TaskDetail into a task summary card and turns a click on the card into a selectTask call
 * on the TasksViewModel. It shows amounts, balance, date text, icon, name and a two-level progress
 * bar. Each setter sets one bit in mDirtyFlags and requests a rebind: 0x1 for task, 0x2 for
 * completed, 0x4 for the view model and 0x8 for a full rebind. executeBindings takes and clears
 * the bits under the lock. Only the task bit and the full-rebind bit redraw views. The completed
 * flag and the view model are never drawn and are read only when the card is clicked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import dev.lordeza.maru.R;
import dev.lordeza.maru.data.Account;
import dev.lordeza.maru.data.Task;
import dev.lordeza.maru.data.TaskDetail;
import dev.lordeza.maru.view.custom.MaruTextView;

import app.ui.BindingAdapters;
import app.ui.generated.callback.ClickListener;
import app.ui.tasks.TasksViewModel;

public class TaskSummaryBinding extends TaskSummaryBaseBinding
    implements ClickListener.ClickHandler {

    /**
     * Views found by resource id rather than by binding tag, mapped to slots 9 through 15 of the
     * sixteen-entry array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final CardView taskCard;

    @NonNull
    public final MaruTextView moneyText;

    @NonNull
    public final View.OnClickListener clickListener;
    public long mDirtyFlags;

    public TaskSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 16, null, TaskSummaryBinding.sViewsWithIds));
    }

    /**
     * Passes fourteen views to the base class in its parameter order. Slot 0 (the card) and slot 4
     * (the money text) are kept here as extra fields.
     */
    private TaskSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent, root, 0,
            (MaruTextView) bindings[13],
            (ImageView) bindings[12],
            (MaruTextView) bindings[7],
            (MaruTextView) bindings[3],
            (ImageView) bindings[1],
            (ImageView) bindings[9],
            (MaruTextView) bindings[2],
            (RoundCornerProgressBar) bindings[5],
            (MaruTextView) bindings[11],
            (ImageView) bindings[10],
            (MaruTextView) bindings[6],
            (MaruTextView) bindings[15],
            (ImageView) bindings[14],
            (MaruTextView) bindings[8]
        );
        // Every bit is set until invalidateAll narrows the field to 0x8.
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        this.taskCard = (CardView) bindings[0];
        this.taskCard.setTag(null);
        this.moneyText = (MaruTextView) bindings[4];
        this.moneyText.setTag(null);
        this.descText.setTag(null);
        this.iconImage.setTag(null);
        this.amountText.setTag(null);
        this.progressBar.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        // Registers this binding on the root view so the data binding library can find it again
        // from that view.
        root.setTag(R.id.dataBinding, this);
        // Callback id 1; the card is the only target, so onClick ignores the id.
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit, and both the 0x9 task mask and the listener check match
            // it.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        long wifeAmount;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // wifeAmount starts at 0 so it has a value on every path below, including when the
            // task bits are clear.
            wifeAmount = 0L;
            this.mDirtyFlags = 0L;
        }
        final TaskDetail task = this.task;
        float progress = 0.0f;
        String taskDesc = null;
        // 0x9 joins the task bit with the full-rebind bit. dirtyFlags 0x1 or 0x8 causes a redraw,
        // while 0x2 from setCompleted or 0x4 from setViewModel gives 0 here.
        final long taskDirty = 0x9L & dirtyFlags;
        float extraProgress;
        long remain;
        String taskName;
        String currencyDesc;
        long totalAmount;
        long husbandAmount;
        if (taskDirty != 0x0L) {
            Account account;
            Task task2;
            // A null task leaves every amount at 0 and every text null. A task with no account
            // still supplies its ratios and date, but its amounts and balance are 0.
            if (task != null) {
                account = task.getAccount();
                progress = task.getPrimaryRatio();
                extraProgress = task.getSecondaryRatio();
                taskDesc = task.getFormattedDate();
                task2 = task.getTask();
                remain = account != null ? account.getBalance() : 0L;
            } else {
                remain = 0L;
                account = null;
                taskDesc = null;
                task2 = null;
                extraProgress = 0.0f;
            }
            if (account != null) {
                totalAmount = account.getAmount();
                wifeAmount = account.getSecondaryAmount();
                husbandAmount = account.getPrimaryAmount();
            } else {
                totalAmount = 0L;
                wifeAmount = 0L;
                husbandAmount = 0L;
            }
            // The inner Task supplies the name and the icon id, and without it both stay null.
            if (task2 != null) {
                currencyDesc = task2.getName();
                taskName = task2.getIconId();
            } else {
                taskName = null;
                currencyDesc = null;
            }
        } else {
            husbandAmount = 0L;
            totalAmount = 0L;
            remain = 0L;
            taskName = null;
            currencyDesc = null;
            extraProgress = 0.0f;
        }
        if (taskDirty != 0x0L) {
            // The total amount goes to titleText and the balance to moneyText through the shared
            // BindingAdapters helpers.
            BindingAdapters.bindAmount(this.titleText, totalAmount);
            BindingAdapters.bindRemain(this.moneyText, remain);
            TextViewBindingAdapter.setText(this.descText, taskDesc);
            BindingAdapters.bindIcon(this.iconImage, taskName);
            TextViewBindingAdapter.setText(this.amountText, currencyDesc);
            RoundCornerProgressBar view = this.progressBar;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            // Secondary progress is stacked on top of the primary: ratios 0.3 and 0.2 give primary
            // 0.3 and secondary 0.5.
            view.setProgress(progress);
            view.setSecondaryProgress(progress + extraProgress);
            BindingAdapters.bindAmount(this.dateText, husbandAmount);
            BindingAdapters.bindAmount(this.statusText, wifeAmount);
        }
        // The card's listener is attached only on a full rebind, because the click handler reads
        // the fields when the click arrives.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.taskCard.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void setTask(@Nullable final TaskDetail task) {
        this.task = task;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setCompleted(@Nullable final Boolean completed) {
        this.completed = completed;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        super.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable final TasksViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        super.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int n, final View view) {
        final TaskDetail task = this.task;
        final TasksViewModel mViewModel = this.mViewModel;
        final Boolean completed = this.completed;
        final boolean b = mViewModel != null;
        if (b) {
            mViewModel.selectTask(task, completed);
        }
    }

    @Override
    public boolean onFieldChange(final int i, final Object o, final int j) {
        return false;
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.tasks_money_icon, 9);
        TaskSummaryBinding.sViewsWithIds.put(R.id.tasks_remain_rect, 10);
        TaskSummaryBinding.sViewsWithIds.put(R.id.tasks_remain_desc_text, 11);
        TaskSummaryBinding.sViewsWithIds.put(R.id.husband_accounts_rect, 12);
        TaskSummaryBinding.sViewsWithIds.put(R.id.husband_accounts_desc_text, 13);
        TaskSummaryBinding.sViewsWithIds.put(R.id.wife_accounts_rect, 14);
        TaskSummaryBinding.sViewsWithIds.put(R.id.wife_accounts_desc_text, 15);
    }
}
