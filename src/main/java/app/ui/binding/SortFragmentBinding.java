/*
 * Binds a sortable task grid to a SortViewModel: three image buttons, a RecyclerView of tasks and
 * a title. executeBindings submits the tasks list to the SortAdapter. It also tints imageThree
 * with one of two color resources, chosen by whether the selection is empty. The three clicks
 * either save the tasks in a coroutine, post a message event with the selected count, or post a
 * navigation event.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BindingAdapters;
import app.ui.ConsumableEvent;
import app.sort.viewmodel.SaveTasksCoroutine;
import app.sort.viewmodel.SortAdapter;
import app.sort.viewmodel.SortViewModel;
import app.ui.generated.callback.ClickListener;
import dev.lordeza.maru.R;
import dev.lordeza.maru.data.Task;
import dev.lordeza.maru.view.custom.MaruTextView;

import java.util.List;
import java.util.Set;

/**
 * Binds the sort grid to the SortViewModel held in gridState. Observed bits are 1 inactive
 * delete tint, 2 selection-empty flag, 4 active delete tint and 8 tasks. Bit 16 marks a new view model
 * and bit 32 a full rebind, so 0x3f matches any of them.
 */
public class SortFragmentBinding extends ImageGridBindingBase implements ClickListener.ClickHandler {

    /**
     * Places the title view, which has an id but no expressions, at index 5 of the mapped array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_text, 5);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout root;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;

    public SortFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills six slots, with index 0 the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SortFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives imageOne, imageTwo and imageThree from indexes 3, 1 and 2, the
        // list from 4 and the title from 5. The 4 is the number of LiveData slots.
        super(bindingComponent, root, 4, (ImageView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[2],
                (RecyclerView) bindings[4], (MaruTextView) bindings[5]);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Callback ids pick the action in onClick: id 3 on imageOne navigates, id 1 on imageTwo
        // saves, and id 2 on imageThree reports the selection.
        this.mCallback5 = new ClickListener(this, 3);
        this.mCallback6 = new ClickListener(this, 1);
        this.mCallback7 = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void onClick(int v, View view) {
        Set<Task> selectedTasksValue = null;
        // Ids other than 1, 2 and 3 do nothing.
        if (v != 1) {
            if (v != 2) {
                if (v == 3) {
                    SortViewModel gridState = this.gridState;
                    if (gridState != null) {
                        // A new event carrying Unit is set on each click.
                        gridState.navigateMutable.setValue(new ConsumableEvent<>(kotlin.Unit.INSTANCE));
                    }
                }
            } else {
                SortViewModel gridState = this.gridState;
                if (gridState != null) {
                    Set<Task> selectedTasks = gridState.selectedTasks.getValue();
                    if (selectedTasks != null) {
                        // Example: with three tasks selected the message event carries 3. An empty
                        // or null selection posts nothing.
                        if (!selectedTasks.isEmpty()) {
                            selectedTasksValue = selectedTasks;
                        }
                        if (selectedTasksValue != null) {
                            gridState.messageMutable.setValue(new ConsumableEvent<>(selectedTasksValue.size()));
                        }
                    }
                }
            }
        } else {
            SortViewModel gridState = this.gridState;
            if (gridState != null) {
                // Saving runs in the view model's coroutine scope with only the view model as
                // input; the selection is not read here.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(gridState), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveTasksCoroutine(gridState, null));
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means changes made during this pass schedule
            // another one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SortViewModel gridStateValue = this.gridState;
        int tintColor = 0;
        boolean selectionEmpty;
        List<Task> value;
        if ((dirtyFlags & 0x3fL) != 0L) {
            // Mask 0x37 covers both tints, the selection flag, a new view model and a full rebind.
            // The shown tint depends on the flag, so the flag is reread whenever either tint
            // resource changes.
            long emptyFlags = dirtyFlags & 0x37L;
            if (emptyFlags != 0L) {
                LiveData<Boolean> isSelectionEmpty = gridStateValue != null ? gridStateValue.isSelectionEmpty : null;
                this.updateLiveDataRegistration(1, isSelectionEmpty);
                selectionEmpty = safeUnbox(isSelectionEmpty != null ? isSelectionEmpty.getValue() : null);
                if (emptyFlags != 0L) {
                    if (selectionEmpty) {
                        // Exactly one of 0x80 and 0x40 is set, so only the tint that will be used
                        // is read and registered.
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                selectionEmpty = false;
            }

            // Mask 0x38 means tasks, a new view model or a full rebind.
            if ((dirtyFlags & 0x38L) != 0L) {
                LiveData<List<Task>> tasks = gridStateValue != null ? gridStateValue.tasks : null;
                this.updateLiveDataRegistration(3, tasks);
                value = tasks != null ? tasks.getValue() : null;
            } else {
                value = null;
            }
        } else {
            selectionEmpty = false;
            value = null;
        }

        int deletableColor;
        // Reached only when the selection flag was read as true: nothing to delete, so the icon
        // takes the inactive tint. Otherwise slot 0 is not re-registered in this pass.
        if ((dirtyFlags & 0x80L) != 0L) {
            LiveData<Integer> deletableBackground = gridStateValue != null ? gridStateValue.deleteIconInactiveTint : null;
            this.updateLiveDataRegistration(0, deletableBackground);
            int colorRes = safeUnbox(deletableBackground != null ? deletableBackground.getValue() : null);
            deletableColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), colorRes);
        } else {
            deletableColor = 0;
        }

        int inactiveTintColor;
        if ((dirtyFlags & 0x40L) != 0L) {
            // With tasks selected the delete icon takes the active tint.
            LiveData<Integer> deleteIconInactiveTint = gridStateValue != null ? gridStateValue.deleteIconTint : null;
            this.updateLiveDataRegistration(2, deleteIconInactiveTint);
            int colorRes = safeUnbox(deleteIconInactiveTint != null ? deleteIconInactiveTint.getValue() : null);
            inactiveTintColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), colorRes);
        } else {
            inactiveTintColor = 0;
        }

        long tintFlags = dirtyFlags & 0x37L;
        if (tintFlags != 0L) {
            // Example: if only the active tint resource changes, bit 4 passes mask 0x37 and the
            // flag is reread. When the flag is false, bit 0x40 loads the new color from slot 2 and
            // applies it. When it is true, the inactive color is reread and applied instead.
            tintColor = selectionEmpty ? deletableColor : inactiveTintColor;
        }

        if ((dirtyFlags & 0x20L) != 0L) {
            // Bit 0x20 comes only from invalidateAll, so the click listeners are attached once per
            // full rebind.
            this.imageOne.setOnClickListener(this.mCallback5);
            this.imageTwo.setOnClickListener(this.mCallback6);
            this.imageThree.setOnClickListener(this.mCallback7);
        }

        // setImageTintList exists from API level 21, so older builds skip the tint.
        if (tintFlags != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.imageThree.setImageTintList(ColorStateList.valueOf(tintColor));
        }

        if ((dirtyFlags & 0x38L) != 0L) {
            RecyclerView view = this.recyclerView;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            // A null tasks value submits nothing and the adapter keeps its current list. Otherwise
            // the list goes to the adapter only when it is a SortAdapter.
            if (value != null) {
                RecyclerView.Adapter adapter = view.getAdapter();
                androidx.recyclerview.widget.ListAdapter sortAdapter;
                if (adapter instanceof SortAdapter) {
                    sortAdapter = (SortAdapter) adapter;
                } else {
                    sortAdapter = null;
                }
                if (sortAdapter != null) {
                    sortAdapter.submitList(value);
                }
            }
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 32 is set, and every mask in executeBindings includes it.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int branchId) {
        // Slot 0 is the inactive tint, 1 the selection flag, 2 the active tint and 3 the tasks,
        // matching the registrations in executeBindings.
        switch(localFieldId) {
            case 0:
                return this.onChangeGridStateDeletableBackground(object, branchId);
            case 1:
                return this.onChangeGridStateIsSelectionEmpty(object, branchId);
            case 2:
                return this.onChangeGridStateDeleteIconInactiveTint(object, branchId);
            case 3:
                return this.onChangeGridStateTasks(object, branchId);
            default:
                return false;
        }
    }

    private boolean onChangeGridStateDeletableBackground(Object object, int fieldId) {
        // Only field id 0, a change of the LiveData value, sets a bit.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    private boolean onChangeGridStateIsSelectionEmpty(Object object, int valueType) {
        if (valueType != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }
    }

    private boolean onChangeGridStateDeleteIconInactiveTint(Object object, int valueType) {
        if (valueType != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        }
    }

    private boolean onChangeGridStateTasks(Object object, int handlerId) {
        if (handlerId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        }
    }

    @Override
    public void setGridState(SortViewModel gridState) {
        this.gridState = gridState;
        synchronized(this) {
            // Bit 16 is in masks 0x37 and 0x38, so the new view model's selection, tints and tasks
            // are all read again.
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(16);
        // Schedules the pass rather than running it now.
        this.requestRebind();
    }
}
