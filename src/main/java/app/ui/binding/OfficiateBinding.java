/*
 * Drives a picker in which the view model's officiate type decides which of three option texts is
 * visible, and its number items fill a list. The list model's two LiveData fields are observed as
 * local fields 0 and 1. Their changes, setListModel and invalidateAll each set a dirty bit and
 * request a rebind. executeBindings clears the bits and redoes only the branches whose masks they
 * hit. Taps go the other way: each ClickListener calls onClick with its id, which then calls
 * notifyClosed or sets a new type on the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BindingAdapters;
import app.ui.generated.callback.ClickListener;
import app.ui.base.BaseViewModel;
import app.main.core.ui.officiate.NumberItem;
import app.main.core.ui.officiate.OfficiateListAdapter;
import app.main.core.ui.officiate.OfficiateType;
import app.main.core.ui.officiate.OfficiateViewModel;
import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.MaruTextView;
import dev.lordeza.maru.view.custom.UnderlineTextView;

import java.util.List;

/**
 * Binds the officiate picker layout. Three option texts are shown according to the view model's
 * officiate type, a number list is fed from its items, and there is a close image. Every click
 * goes through onClick with the id given to its ClickListener.
 */
public class OfficiateBinding extends UnderlineListBaseBinding implements ClickListener.ClickHandler {

    /**
     * Maps the title's view id to slot 6, because that view carries no binding tag and is found by
     * its id instead.
     */
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.order_title, 6);
    }

    public final ConstraintLayout mRoot;
    public final View.OnClickListener cathedralClickListener;
    public final View.OnClickListener noOfficiateClickListener;
    public final View.OnClickListener bannerClickListener;
    public final View.OnClickListener basicClickListener;
    /**
     * Bits: 0x1 means the type LiveData changed, 0x2 the items LiveData changed, 0x4 a new list
     * model was set, and 0x8 a full invalidation.
     */
    public long mDirtyFlags;

    public OfficiateBinding(
            DataBindingComponent bindingComponent,
            View view) {
        // Seven slots: 0 is the root, 1 the icon, 2 to 4 the left, right and bottom texts, 5 the
        // list, and 6 the title found through viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIds));
    }

    private OfficiateBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] bindings) {
        // The 2 is the number of observed local fields, one for each LiveData registered in
        // executeBindings.
        super(bindingComponent, view, 2, (ImageView) bindings[1],
                (UnderlineTextView) bindings[2],
                (UnderlineTextView) bindings[3],
                (RecyclerView) bindings[5], (UnderlineTextView) bindings[4],
                (MaruTextView) bindings[6]);
        this.mDirtyFlags = -1L;
        this.iconView.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.leftUnderlineText.setTag(null);
        this.rightUnderlineText.setTag(null);
        this.recyclerList.setTag(null);
        this.bottomUnderlineText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // These ids, 1 to 4, must match the cases in onClick.
        this.cathedralClickListener = new ClickListener(this, 3);
        this.noOfficiateClickListener = new ClickListener(this, 4);
        this.bannerClickListener = new ClickListener(this, 1);
        this.basicClickListener = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean viewModelOfficiateTypeNoOfficiate = false;
        boolean viewModelOfficiateTypeCathedral = false;
        LiveData<OfficiateType> viewModelOfficiateType = null;
        List<NumberItem> viewModelNumberItems = null;
        OfficiateViewModel viewModel = this.listModel;
        OfficiateType viewModelOfficiateTypeGetValue = null;
        LiveData<List<NumberItem>> viewModelNumberItemsLiveData = null;
        boolean viewModelOfficiateTypeBasic = false;

        // 0xf covers every bit, so this guard skips the reads only when no flag is set.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 and 0x8. The type is re-read when its LiveData changed, the model
            // was replaced, or everything was invalidated, but not for an item change alone.
            if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.officiateType
                    viewModelOfficiateType = viewModel.officiateType;
                }
                // Observes the current type LiveData under id 0 and drops the previous one if the
                // model changed. Passing null, as happens with no model, removes the observation.
                updateLiveDataRegistration(0, viewModelOfficiateType);


                // A null model or a null value leaves all three flags false, which hides every
                // option text below.
                if (viewModelOfficiateType != null) {
                    // read viewModel.officiateType.getValue()
                    viewModelOfficiateTypeGetValue = viewModelOfficiateType.getValue();
                }


                // read viewModel.officiateType.getValue() == OfficiateType.NO_OFFICIATE
                viewModelOfficiateTypeNoOfficiate = (viewModelOfficiateTypeGetValue) == (OfficiateType.NO_OFFICIATE);
                // read viewModel.officiateType.getValue() == OfficiateType.CATHEDRAL
                viewModelOfficiateTypeCathedral = (viewModelOfficiateTypeGetValue) == (OfficiateType.CATHEDRAL);
                // read viewModel.officiateType.getValue() == OfficiateType.BASIC
                viewModelOfficiateTypeBasic = (viewModelOfficiateTypeGetValue) == (OfficiateType.BASIC);
            }
            // 0xe is 0x2, 0x4 and 0x8, so an item change, a new model or a full invalidation
            // re-reads the list, while a type change alone does not.
            if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.numberItems
                    viewModelNumberItemsLiveData = viewModel.numberItems;
                }
                updateLiveDataRegistration(1, viewModelNumberItemsLiveData);


                if (viewModelNumberItemsLiveData != null) {
                    // read viewModel.numberItems.getValue()
                    viewModelNumberItems = viewModelNumberItemsLiveData.getValue();
                }
            }
        }
        // Only a full invalidation sets 0x8, so the four click listeners are attached on that pass
        // and not touched by later rebinds.
        if ((dirtyFlags & 0x8L) != 0) {

            this.iconView.setOnClickListener(this.bannerClickListener);
            this.leftUnderlineText.setOnClickListener(this.basicClickListener);
            this.rightUnderlineText.setOnClickListener(this.cathedralClickListener);
            this.bottomUnderlineText.setOnClickListener(this.noOfficiateClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // At most one text is shown, since the three flags test the same value against
            // different types. For example, CATHEDRAL shows the right text and hides the left and
            // bottom ones.
            BindingAdapters.setVisible(this.leftUnderlineText, viewModelOfficiateTypeBasic);
            BindingAdapters.setVisible(this.rightUnderlineText, viewModelOfficiateTypeCathedral);
            BindingAdapters.setVisible(this.bottomUnderlineText, viewModelOfficiateTypeNoOfficiate);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // hand the new items to the list adapter and replay the layout animation
            RecyclerView list = this.recyclerList;
            // A null list skips the update entirely, including the animation.
            if (viewModelNumberItems != null) {
                RecyclerView.Adapter adapter = list.getAdapter();
                ListAdapter listAdapter;
                // Items are submitted only when the list's adapter is an OfficiateListAdapter.
                // With no adapter or a different one, the items are dropped, but the layout
                // animation below still runs.
                if (adapter instanceof OfficiateListAdapter) {
                    listAdapter = (OfficiateListAdapter) adapter;
                } else {
                    listAdapter = null;
                }
                if (listAdapter != null) {
                    listAdapter.submitList(viewModelNumberItems);
                }
                list.scheduleLayoutAnimation();
            }
        }
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        switch (localFieldId) {
            case 0:
                // Returning true tells the base class that a rebind is needed. The casts hold
                // because ids 0 and 1 are registered only with these two LiveData fields.
                return onChangeListModelOfficiateType((LiveData<OfficiateType>) object, fieldId);
            case 1:
                return onChangeListModelNumberItems((LiveData<List<NumberItem>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeListModelOfficiateType(LiveData<OfficiateType> ListModelOfficiateType, int fieldId) {
        // Only field id 0, the whole-value change that LiveData observation reports, marks the
        // type as dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListModelNumberItems(LiveData<List<NumberItem>> ListModelNumberItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int paramInt, View paramView) {
        // Unknown ids fall through the switch and do nothing.
        switch (paramInt) {
            // Id 1 belongs to the icon and calls notifyClosed on the model, which is typed here
            // only as a BaseViewModel.
            case 1: {
                // localize variables for thread safety
                BaseViewModel listModel = this.listModel;
                boolean listModelJavaLangObjectNull = false;


                listModelJavaLangObjectNull = (listModel) != (null);
                // A missing model makes the tap do nothing instead of throwing.
                if (listModelJavaLangObjectNull) {



                    listModel.notifyClosed();
                }
                break;
            }
            // Ids 2 to 4 come from the left, right and bottom texts and select BASIC, CATHEDRAL
            // and NO_OFFICIATE, in that order.
            case 2: {
                // localize variables for thread safety
                OfficiateViewModel listModel = this.listModel;
                boolean listModelJavaLangObjectNull = false;


                listModelJavaLangObjectNull = (listModel) != (null);
                if (listModelJavaLangObjectNull) {




                    listModel.setOfficiateType(OfficiateType.BASIC);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                OfficiateViewModel listModel = this.listModel;
                boolean listModelJavaLangObjectNull = false;


                listModelJavaLangObjectNull = (listModel) != (null);
                if (listModelJavaLangObjectNull) {




                    listModel.setOfficiateType(OfficiateType.CATHEDRAL);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                OfficiateViewModel listModel = this.listModel;
                boolean listModelJavaLangObjectNull = false;


                listModelJavaLangObjectNull = (listModel) != (null);
                if (listModelJavaLangObjectNull) {




                    listModel.setOfficiateType(OfficiateType.NO_OFFICIATE);
                }
                break;
            }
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
            // 0x8 is part of every mask in executeBindings, so the next pass re-reads both
            // LiveData, reattaches the click listeners, and redoes visibility and the list.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setListModel(OfficiateViewModel ListModel) {
        this.listModel = ListModel;
        synchronized (this) {
            // 0x4 is in both the 0xd and 0xe masks, so both LiveData are re-read and re-registered
            // against the new model, while the click listeners are left as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }
}
