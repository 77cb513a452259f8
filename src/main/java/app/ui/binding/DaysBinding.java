/*
 * Binds the days screen: it shows the view model's list of days in the RecyclerView and wires a
 * close icon and an add icon to the view model. Setters and LiveData changes only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes those bits, re-registers the days
 * LiveData, submits its current value to the adapter and, on a full rebind, attaches the click
 * listeners. Clicks come back through ClickListener into onClick, which acts on whichever view
 * model is set at that moment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.days.DaysAdapter;
import app.days.DaysViewModel;
import app.ui.ConsumableEvent;
import app.ui.base.BaseViewModel;
import app.ui.generated.callback.ClickListener;

import dev.lordeza.maru.R;
import dev.lordeza.maru.data.Day;
import dev.lordeza.maru.view.custom.MaruTextView;

import java.util.List;

public class DaysBinding extends DaysBaseBinding implements ClickListener.ClickHandler {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views without a binding tag are found by id into slots 4 to 7 of the eight-slot array
        // from mapBindings. Slots 0 to 3 are filled by tag: root, close icon, header icon and
        // list.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.days_title, 4);
        sparseIntArray.put(R.id.days_empty, 5);
        sparseIntArray.put(R.id.empty_image, 6);
        sparseIntArray.put(R.id.empty_desc, 7);
    }

    public final View.OnClickListener addClickListener;
    public final View.OnClickListener closeClickListener;
    public final ImageView headerIcon;
    public final ConstraintLayout rootLayout;
    /**
     * Bits: 1 means the days LiveData changed, 2 means the view model was replaced, 4 means a full
     * rebind. The initial all-ones value is overwritten with 4 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public DaysBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DaysBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching the single case in onFieldChange().
        super(bindingComponent, root, 1,
                (ImageView) bindings[1],
                (ScrollView) bindings[5],
                (RecyclerView) bindings[3],
                (MaruTextView) bindings[4],
                (MaruTextView) bindings[7],
                (LottieAnimationView) bindings[6]);
        imageView.setTag(null);
        recyclerView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        headerIcon = (ImageView) bindings[2];
        headerIcon.setTag(null);
        // Stores this binding on its root view under the dataBinding id, so it can be found from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // The ids given here are the values onClick switches on: 1 for close, 2 for add.
        closeClickListener = new ClickListener(this, 1);
        addClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onClick(int v, View view) {
        // Case 1 closes through notifyClosed, and case 2 posts a one-shot Unit event on
        // actionEvent. With no view model set, a click does nothing.
        switch (v) {
            case 1:
                BaseViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = viewModel != null;

                if (viewModelJavaLangObjectNull) {
                    viewModel.notifyClosed();
                }
                break;
            case 2:
                DaysViewModel viewModel1 = this.viewModel;
                boolean viewModel1JavaLangObjectNull = viewModel1 != null;
                if (viewModel1JavaLangObjectNull) {
                    viewModel1.actionEvent.setValue(new ConsumableEvent<>(kotlin.Unit.INSTANCE));
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter that flags a change while this pass runs
        // keeps its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        DaysViewModel viewModel = this.viewModel;
        List<Day> viewModelFirstDayDJavaUtilListNull = null;
        // Mask 7 accepts any of the three bits. Example: after setViewModel alone the flags are 2,
        // so 2&7 re-registers the new model's days LiveData and reads its current list, while 2&4
        // is 0 and the listeners are left alone.
        if ((dirtyFlags & 7L) != 0L) {
            LiveData<List<Day>> viewModelFirstDay = null;

            if (viewModel != null) {

                viewModelFirstDay = viewModel.days;
            }
            // Slot 0 here matches case 0 in onFieldChange(). A null view model passes a null LiveData.
            updateLiveDataRegistration(0, viewModelFirstDay);
            if (viewModelFirstDay != null) {
                viewModelFirstDayDJavaUtilListNull = viewModelFirstDay.getValue();
            }
        }
        // Listeners only need attaching on a full rebind, because they read viewModel when
        // clicked, so a new model needs no new listener.
        if ((dirtyFlags & 4L) != 0L) {
            this.imageView.setOnClickListener(this.closeClickListener);
            this.headerIcon.setOnClickListener(this.addClickListener);
        }
        if ((dirtyFlags & 7L) != 0L) {
            RecyclerView view = this.recyclerView;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            // If the list is null, or the RecyclerView has no adapter or one that is not a
            // DaysAdapter, the list shown stays unchanged.
            if (viewModelFirstDayDJavaUtilListNull != null) {
                RecyclerView.Adapter adapter = view.getAdapter();
                if (!(adapter instanceof DaysAdapter)) {
                    adapter = null;
                }
                DaysAdapter daysAdapter = (DaysAdapter) adapter;

                if (daysAdapter != null) {
                    daysAdapter.submitList(viewModelFirstDayDJavaUtilListNull);
                }
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits rather than adding to them. Bit 4 still passes mask 7, so it
            // triggers all the work that bits 1 and 2 would.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int type, Object object, int field) {
        switch (type) {
            case 0:
                return onChangeViewModelDays((LiveData<List<Day>>) object, field);
        }
        // Any other field type reports no change, so no rebind is requested.
        return false;
    }

    private boolean onChangeViewModelDays(LiveData<List<Day>> item, int field) {
        switch (field) {
            case 0:
                synchronized (this) {
                    // Sets only bit 1, so the next pass re-reads the list but does not reattach
                    // listeners. Returning true tells the library a rebind is needed.
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(DaysViewModel viewModel) {
        // Assigned before flagging, so the rebind requested below and any later click see the new
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }
}
