/*
 * Binds a notice list screen to a NoticeViewModel held in listState. Its notices LiveData,
 * observed through slot 0, is wrapped into NoticeAdapter items and submitted to the RecyclerView's
 * adapter. Clicking the image view asks the view model to close. In mDirtyFlags, bit 1 is notices,
 * bit 2 a new view model and bit 4 a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BindingAdapters;
import app.ui.base.BaseViewModel;
import app.notice.animation.NoticeAdapter;
import app.notice.animation.NoticeViewModel;
import app.ui.generated.callback.ClickListener;
import dev.lordeza.maru.R;
import dev.lordeza.maru.data.Notice;
import dev.lordeza.maru.view.custom.MaruTextView;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragmentBinding extends NoticeFragmentBaseBinding implements ClickListener.ClickHandler {

    /**
     * Places the notice title, a view with an id but no binding expressions, at index 3 of the
     * mapped array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.notice_title, 3);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout root;
    public final View.OnClickListener mCallback4;

    public NoticeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots: 0 is the root, 1 the image, 2 the list and 3 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private NoticeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[1], (RecyclerView) bindings[2], (MaruTextView) bindings[3]);
        this.imageView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Only id 1 exists, so onClick does not check it.
        this.mCallback4 = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        NoticeViewModel listStateValue = this.listState;
        androidx.recyclerview.widget.ListAdapter noticeAdapter = null;
        // Mask 7 rereads notices when any of the three bits is set.
        long noticesFlags = dirtyFlags & 7L;
        List<Notice> list;
        if (noticesFlags != 0L) {
            LiveData<List<Notice>> notices = listStateValue != null ? listStateValue.notices : null;
            this.updateLiveDataRegistration(0, notices);
            list = notices != null ? notices.getValue() : null;
        } else {
            list = null;
        }

        if ((dirtyFlags & 4L) != 0L) {
            // The close listener is attached only on a full rebind.
            this.imageView.setOnClickListener(this.mCallback4);
        }

        if (noticesFlags != 0L) {
            RecyclerView view = this.recyclerView;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            List items;
            // Example: two notices give two type 1 items, each wrapping its notice. A null list
            // takes the else branch just as an empty one does.
            if (list != null && !list.isEmpty()) {
                // The new list is sized to the number of notices.
                ArrayList itemList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                items = itemList;
                for (Notice notice : list) {
                    itemList.add(new NoticeAdapter.NoticeItem(1, notice));
                }
            } else {
                // an empty list is shown as a single placeholder item
                items = kotlin.collections.CollectionsKt.listOf(new NoticeAdapter.NoticeItem(0, null));
            }

            RecyclerView.Adapter adapter = view.getAdapter();
            // Items are submitted only when the adapter already set on the view is a
            // NoticeAdapter; with no adapter or another type, the list is dropped.
            if (adapter instanceof NoticeAdapter) {
                noticeAdapter = (NoticeAdapter) adapter;
            }

            if (noticeAdapter != null) {
                noticeAdapter.submitList(items);
            }
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 4 is set; mask 7 includes it, so the list is rebuilt and the listener
            // attached.
            this.mDirtyFlags = 4L;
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
        switch(localFieldId) {
            case 0:
                return this.onChangeListStatePublicNotices(object, branchId);
            default:
                return false;
        }
    }

    private boolean onChangeListStatePublicNotices(Object object, int valueType) {
        if (valueType != 0) {
            return false;
        } else {
            synchronized(this) {
                // Only field id 0 sets bit 1, which rebuilds the list on the next pass.
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    @Override
    public final void onClick(int v, View view) {
        BaseViewModel viewModel = this.listState;
        if (viewModel != null) {
            // notifyClosed is called through the BaseViewModel type; nothing happens when no view
            // model is bound.
            viewModel.notifyClosed();
        }

    }

    @Override
    public void setListState(NoticeViewModel listState) {
        this.listState = listState;
        synchronized(this) {
            // Bit 2 falls in mask 7, so the new view model's notices are read and slot 0 observes
            // them.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(16);
        this.requestRebind();
    }
}
