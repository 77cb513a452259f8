/*
 * Fills one task card from a TaskDetail and forwards card clicks to the tasks view model. Setters
 * store a value, set a dirty bit and request a rebind. executeBindings takes and clears the bits,
 * then writes the views only when taskDetail changed or a full bind is pending. Most views are
 * inherited from TaskDetailBaseBinding, while cardView and amountText are cast here from slots 0
 * and 3. Selection and view model are kept only for onClick, which reads them when the card is
 * tapped.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.BindingAdapters;
import app.ui.generated.callback.ClickListener;
import app.ui.tasks.TasksViewModel;
import com.github.mikephil.charting.charts.PieChart;
import dev.lordeza.maru.R;
import dev.lordeza.maru.data.Account;
import dev.lordeza.maru.data.Task;
import dev.lordeza.maru.data.TaskDetail;
import dev.lordeza.maru.view.custom.MaruTextView;

/**
 * Binds one task card: name, date, budget, saving, total amount and a progress chart, all from
 * taskDetail. A card click passes the current taskDetail and selection flag to taskViewModel.
 */
public class TasksCompletedItemBinding extends TaskDetailBaseBinding implements ClickListener.ClickHandler {

    /**
     * Views that are looked up without being bound. The values are their slots, 7 to 12, in the
     * bindings array.
     */
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tasks_check_icon, 7);
        viewIds.put(R.id.tasks_money_icon, 8);
        viewIds.put(R.id.husband_accounts_rect, 9);
        viewIds.put(R.id.husband_accounts_desc_text, 10);
        viewIds.put(R.id.wife_accounts_rect, 11);
        viewIds.put(R.id.wife_accounts_desc_text, 12);
    }

    public final CardView cardView;
    public final MaruTextView amountText;
    public final View.OnClickListener cardClickListener;
    /**
     * Bits: 0x1 taskDetail set, 0x2 selection set, 0x4 taskViewModel set, 0x8 full invalidation.
     */
    public long mDirtyFlags;

    public TasksCompletedItemBinding(
            DataBindingComponent bindingComponent,
            View view) {
        // Thirteen slots, 0 to 12. Slot 0 is the card, 1 to 6 are bound views, and 7 to 12 come
        // from viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, viewIds));
    }

    /**
     * The positional casts decide which slot feeds each inherited field. Moving one argument
     * changes which view a later setText or setAmount writes to.
     */
    private TasksCompletedItemBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] bindings) {
        // No observed fields, so onFieldChange never marks anything dirty.
        super(bindingComponent, view, 0, (MaruTextView) bindings[10],
                (ImageView) bindings[9], (MaruTextView) bindings[5],
                (PieChart) bindings[4],
                (ImageView) bindings[7], (MaruTextView) bindings[2],
                (ImageView) bindings[8], (MaruTextView) bindings[1],
                (MaruTextView) bindings[12],
                (ImageView) bindings[11], (MaruTextView) bindings[6]);
        // -1 marks every bit as pending until invalidateAll below resets the flags to 0x8.
        this.mDirtyFlags = -1L;
        this.moneyText.setTag(null);
        // cardView and amountText are this class's own fields, so they are assigned here rather
        // than through super.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.amountText = (MaruTextView) bindings[3];
        this.amountText.setTag(null);
        this.progressChart.setTag(null);
        this.accountsText.setTag(null);
        this.titleText.setTag(null);
        this.remainText.setTag(null);
        // Stores the binding on the root under R.id.dataBinding so it can be retrieved from the
        // view.
        view.setTag(R.id.dataBinding, this);
        // Created once and reused. It is attached to the card only during a full bind.
        this.cardClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String taskDetailAccountGetFormattedDateJavaLangObjectNull = null;
        String taskModelGetName = null;
        long taskDetailAccountGetBudget = 0;
        long taskDetailAccountGetSaving = 0;
        TaskDetail taskDetail = this.taskDetail;
        long taskDetailGetTotal = 0;
        Task taskModel = null;
        Account taskDetailAccount = null;

        // 0x9 = 0x1|0x8, so only a new taskDetail or a full invalidation touches the views.
        // Selection and view model are read only at click time, so their bits start a pass that
        // changes nothing.
        if ((dirtyFlags & 0x9L) != 0) {



            // A null taskDetail or account leaves the amounts at 0 and the texts null. setProgress
            // still receives the null taskDetail.
            if (taskDetail != null) {
                // read taskDetail.FormattedDate
                taskDetailAccountGetFormattedDateJavaLangObjectNull = taskDetail.getFormattedDate();
                // read dev.lordeza.maru.data.Account
                taskDetailAccount = taskDetail.getAccount();
                // read dev.lordeza.maru.data.Task
                taskModel = taskDetail.getTask();
                // read taskDetail.Total
                taskDetailGetTotal = taskDetail.getTotal();
            }


            // getAmount goes to moneyText and getBalance goes to remainText, both through
            // setAmount.
            if (taskDetailAccount != null) {
                // read dev.lordeza.maru.data.Account.Amount
                taskDetailAccountGetBudget = taskDetailAccount.getAmount();
                // read dev.lordeza.maru.data.Account.Balance
                taskDetailAccountGetSaving = taskDetailAccount.getBalance();
            }


            // A TaskDetail without a Task leaves the title null, so setText clears the title view.
            if (taskModel != null) {
                // read dev.lordeza.maru.data.Task.Name
                taskModelGetName = taskModel.getName();
            }
        }
        // The mask is checked twice. The values computed above are only valid when it holds, so
        // both blocks must keep the same mask.
        if ((dirtyFlags & 0x9L) != 0) {

            BindingAdapters.setAmount(this.moneyText, taskDetailAccountGetBudget);
            // The total goes to amountText through setTotal, which is a different adapter from
            // setAmount.
            BindingAdapters.setTotal(this.amountText, taskDetailGetTotal);
            BindingAdapters.setProgress(this.progressChart, taskDetail);
            // accountsText receives the formatted date, not account data.
            TextViewBindingAdapter.setText(this.accountsText, taskDetailAccountGetFormattedDateJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.titleText, taskModelGetName);
            BindingAdapters.setAmount(this.remainText, taskDetailAccountGetSaving);
        }
        // The listener never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cardView.setOnClickListener(this.cardClickListener);
        }
    }

    /**
     * The switch is empty because with zero local fields nothing is registered, so every call
     * returns false.
     */
    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * The selection is passed as the boxed Boolean, which may be null, and taskDetail is passed as
     * last set. Without a view model nothing happens.
     */
    @Override
    public final void onClick(int paramInt, View paramView) {

        // localize variables for thread safety
        Boolean taskSelected = this.taskSelected;
        TasksViewModel taskViewModel = this.taskViewModel;
        TaskDetail taskDetail = this.taskDetail;
        boolean taskViewModelJavaLangObjectNull = false;


        taskViewModelJavaLangObjectNull = (taskViewModel) != (null);
        if (taskViewModelJavaLangObjectNull) {


            taskViewModel.selectTask(taskDetail, taskSelected);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: 0x8 alone triggers every view update and the
            // listener attachment.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setSelected(Boolean Selected) {
        this.taskSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setTaskDetail(TaskDetail TaskDetail) {
        // The value is assigned before the bit is set, so the next executeBindings reads the new
        // detail.
        this.taskDetail = TaskDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setTaskViewModel(TasksViewModel TaskViewModel) {
        this.taskViewModel = TaskViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }
}
