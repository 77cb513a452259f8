/*
 * Concrete timeline binding that hands the TimelineViewModel's items to the RecyclerView's
 * TimelineAdapter and routes clicks on the icon to the view model's notifyClosed. Bit 0x1 comes
 * from setItem and bit 0x2 from invalidateAll; the items are re-read on either, while the click
 * listener is attached only on a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.generated.callback.ClickListener;
import app.ui.base.BaseViewModel;
import app.ui.timeline.TimelineAdapter;
import app.ui.timeline.TimelineItem;
import app.ui.timeline.TimelineViewModel;
import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.MaruTextView;

import java.util.List;

public class TimelineBindingImpl extends AbstractTimelineBinding implements ClickListener.ClickHandler {
    /**
     * The title has no binding expression and is only located by id into slot 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timeline_title, 3);
    }
    // views
    public final ConstraintLayout rootLayout;
    // listeners
    public final View.OnClickListener mCallback5;

    public TimelineBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TimelineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots: items is read once per pass, so later changes to that list are not
        // watched.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[2]
            , (MaruTextView) bindings[3]
            );
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListener(this, 1);
        // The click callback is built before this call, so the first pass, which sees bit 0x2, can
        // attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setItem(@Nullable TimelineViewModel Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 alone re-reads the items but leaves the icon listener as it is, since only 0x2
        // passes the 0x2 test.
        notifyPropertyChanged(16);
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
            dirtyFlags = mDirtyFlags;
            // Flags are swapped to zero under the lock so changes made during the pass are kept
            // for the next one.
            mDirtyFlags = 0;
        }
        TimelineViewModel item = this.item;
        ListAdapter timelineAdapter = null;
        List<TimelineItem> itemItems = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.items
                    itemItems = item.items;
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.icon.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            if (itemItems != null) {
                RecyclerView.Adapter adapter = this.list.getAdapter();
                // Only an already attached TimelineAdapter gets the list; a missing or different
                // adapter means no update.
                if (adapter instanceof TimelineAdapter) {
                    timelineAdapter = (TimelineAdapter) adapter;
                }
                if (timelineAdapter != null) {
                    // ListAdapter diffs the new list against the previous one, and a resubmitted
                    // identical list instance is ignored.
                    timelineAdapter.submitList(itemItems);
                }
            }
        }
    }
    /**
     * The item is read into a local so a concurrent setItem cannot clear it between the null check
     * and notifyClosed; the assignment requires TimelineViewModel to be a BaseViewModel.
     */
    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        BaseViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.notifyClosed();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
