package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BindingAdapters;
import app.ui.ConsumableEvent;
import app.ui.generated.callback.ClickListener;
import app.ui.tasks.TasksViewModel;
import app.ui.tasks.ScrollToBottomRunnable;
import app.ui.tasks.TaskAdapter;
import app.ui.tasks.TaskFilter;
import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.MaruTextView;
import dev.lordeza.maru.view.custom.RotateSelectionView;

import java.util.List;

/**
 * Binding for the tasks screen. Views sit in slots 0-7 of the bindings array. Click callbacks 1-5
 * all go to onClick with their id as sourceId.
 */
public class TasksBinding extends RotateSelectionBase implements ClickListener.ClickHandler {
    /**
     * Slots 6 and 7 are found by view id. These numbers must match the bindings[6] and bindings[7]
     * casts in the private constructor.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {

        VIEW_ID_MAP.put(R.id.tasks_title, 6);

        VIEW_ID_MAP.put(R.id.tasks_content_parent, 7);
    }

    public TasksBinding(DataBindingComponent bindingComponent, View root) {
        // The count 8 covers slots 0..7. A slot index of 8 or more needs a larger count here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_ID_MAP));
    }

    private TasksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: filter (local id 0) and items (local id 1), the
        // same ids that onFieldChange() switches on.
        super(bindingComponent, root, 2
            , (RotateSelectionView) bindings[5]
            , (FrameLayout) bindings[7]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[2]
            , (RotateSelectionView) bindings[4]
            , (MaruTextView) bindings[6]
            , (RotateSelectionView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        this.hourRotateView.setTag(null);
        this.recyclerView.setTag(null);
        this.minuteRotateView.setTag(null);
        this.secondRotateView.setTag(null);
        // The root parameter is tagged with this binding under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);

        // The ids 1-5 are the sourceId values that onClick switches on. The listeners are
        // created before invalidateAll() so the full rebind it requests can attach them.
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback5 = new ClickListener(this, 5);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback3 = new ClickListener(this, 3);
        invalidateAll();

    }
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback3;

    // Dirty bits: 0x1 filter, 0x2 items, 0x4 view model, 0x8 everything.
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits are replaced. 0x8 alone still
                // passes every mask in executeBindings() (0xd, 0xe and 0x8), so everything is recomputed.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is pending.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateLiveDataRegistration(...) calls in executeBindings(): 0 is filter and 1 is items. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFilter((LiveData<TaskFilter>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((LiveData<List<TaskAdapter.TaskItemEntry>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-value changes (field id 0) mark the filter bit. Any other field id returns false
     * and leaves the flags alone.
     */
    private boolean onChangeViewModelFilter(LiveData<TaskFilter> ViewModelFilter, int fieldId) {
        // Field id 0 means the whole observed value changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for items, which use bit 0x2.
     */
    private boolean onChangeViewModelItems(LiveData<List<TaskAdapter.TaskItemEntry>> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared under the lock. A change that lands during the rebind then
        // sets fresh bits and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<TaskAdapter.TaskItemEntry> viewModelItemsGetValue = null;
        boolean activeTaskSelect = false;
        LiveData<List<TaskAdapter.TaskItemEntry>> viewModelItems = null;
        LiveData<TaskFilter> viewModelFilter = null;
        TasksViewModel viewModel = this.mViewModel;
        TaskFilter viewModelFilterGetValue = null;
        boolean completedTaskSelect = false;
        boolean allTaskSelect = false;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd = filter 0x1 | view model 0x4 | all 0x8. Selection state is recomputed when
                // the filter value or the view model changes.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.filter
                            viewModelFilter = viewModel.filter;
                        }
                        // Registered under local id 0, which onFieldChange() routes to
                        // onChangeViewModelFilter. The call is made even when viewModelFilter is
                        // null.
                        updateLiveDataRegistration(0, viewModelFilter);


                        if (viewModelFilter != null) {
                            // read viewModel.filter.getValue()
                            viewModelFilterGetValue = viewModelFilter.getValue();
                        }


                        // A null filter leaves all three flags false, so no filter view shows as
                        // selected.
                        activeTaskSelect = viewModelFilterGetValue == TaskFilter.ACTIVE_TASKS;
                        allTaskSelect = viewModelFilterGetValue == TaskFilter.ALL_TASKS;
                        completedTaskSelect = viewModelFilterGetValue == TaskFilter.COMPLETED_TASKS;
                }
                // 0xe = items 0x2 | view model 0x4 | all 0x8.
                if ((dirtyFlags & 0xeL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.items
                            viewModelItems = viewModel.items;
                        }
                        updateLiveDataRegistration(1, viewModelItems);


                        if (viewModelItems != null) {
                            // read viewModel.items.getValue()
                            viewModelItemsGetValue = viewModelItems.getValue();
                        }
                }
        }
        // Listeners are attached only on a full rebind, since the callbacks are final.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.iconView.setOnClickListener(mCallback5);
            this.hourRotateView.setOnClickListener(mCallback2);
            this.minuteRotateView.setOnClickListener(mCallback4);
            this.secondRotateView.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // iconView pairs with COMPLETED_TASKS (callback 5), minuteRotateView with ACTIVE_TASKS
            // (callback 4) and secondRotateView with ALL_TASKS (callback 3). Keep this pairing in step
            // with onClick.
            BindingAdapters.bindSelection(this.iconView, completedTaskSelect);
            BindingAdapters.bindSelection(this.minuteRotateView, activeTaskSelect);
            BindingAdapters.bindSelection(this.secondRotateView, allTaskSelect);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            RecyclerView list = this.recyclerView;
            // A null item list leaves the adapter and scroll position untouched.
            if (viewModelItemsGetValue != null) {
                RecyclerView.Adapter adapter = list.getAdapter();
                androidx.recyclerview.widget.ListAdapter listAdapter;
                // Only a TaskAdapter receives the items. Any other adapter, or no adapter, is
                // skipped.
                if (adapter instanceof TaskAdapter) {
                    listAdapter = (TaskAdapter) adapter;
                } else {
                    listAdapter = null;
                }
                if (listAdapter != null) {
                    listAdapter.submitList(viewModelItemsGetValue);
                }
                // forceScroll reads as true until the add click clears it. From then on, item
                // updates no longer scroll. The scroll runs 200 ms after posting, not inline.
                if (BindingAdapters.getBoolean("forceScroll", true)) {
                    list.postDelayed(new ScrollToBottomRunnable(list), 200L);
                }
            }
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        TasksViewModel viewModel = this.mViewModel;


        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            switch (sourceId) {
                case 1: {

                    viewModel.rootClickEvent.setValue(new ConsumableEvent<>(kotlin.Unit.INSTANCE));
                    break;
                }
                case 2: {

                    // Cleared before the add event is posted, so later item updates skip the
                    // scroll in executeBindings().
                    BindingAdapters.putBoolean("forceScroll", false);
                    viewModel.addClickEvent.setValue(new ConsumableEvent<>(kotlin.Unit.INSTANCE));
                    break;
                }
                case 3: {

                    viewModel.setFilter(TaskFilter.ALL_TASKS);
                    break;
                }
                case 4: {

                    viewModel.setFilter(TaskFilter.ACTIVE_TASKS);
                    break;
                }
                case 5: {

                    viewModel.setFilter(TaskFilter.COMPLETED_TASKS);
                    break;
                }
            }
        }
    }

    @Override
    public void setViewModel(TasksViewModel ViewModel) {
        // The view model field is set outside the lock. Bit 0x4 is in both the 0xd and 0xe masks,
        // so filter and items are both re-read from the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }
}
