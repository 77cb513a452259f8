/*
 * Feeds a RecyclerView with NoticeItem rows: type 0 inflates a placeholder row, and any other type
 * inflates a data-bound notice row. Each row's expanded state lives in the base adapter's
 * selectedItems, keyed by position. The view holder's click handler writes that state, and
 * onBindViewHolder reads it back to restore height and icon rotation without animation. Each bind
 * of a notice row also queues a NoticeAnimatorReset for that holder, and a newly submitted list
 * clears all selections.
 */
package app.notice.animation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.NoticeItemBinding;
import app.ui.base.SelectableListAdapter;

import dev.lordeza.maru.R;
import dev.lordeza.maru.data.Notice;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NoticeAdapter extends SelectableListAdapter<NoticeAdapter.NoticeItem, RecyclerView.ViewHolder> {

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholder rows and items with a null notice stay as inflated, with nothing bound.
        if (holder instanceof NoticeViewHolder) {
            Notice item = getItem(position).notice;
            if (item != null) {
                List<Function0<Unit>> pendingDismissals = this.pendingDismissals;
                NoticeViewHolder viewHolder = (NoticeViewHolder) holder;
                // Positions with no entry read as false, so rows start collapsed.
                boolean expanded = selectedItems.get(position);
                NoticeItemBinding binding = viewHolder.binding;
                LinearLayout contentParent = binding.contentLayout;
                ImageView expandIcon;
                float rotation;
                // Restore the expanded or collapsed state without animation
                if (expanded) {
                    // Specs of 0 mean UNSPECIFIED, so this pins the layout height to the content's
                    // natural height with no width limit.
                    contentParent.measure(0, 0);
                    contentParent.getLayoutParams().height = contentParent.getMeasuredHeight();
                    expandIcon = binding.expandIcon;
                    rotation = 180.0F;
                } else {
                    // Height 0 hides the content; rotations 0 and 180 match the collapsed and
                    // expanded targets of the click animation.
                    contentParent.getLayoutParams().height = 0;
                    expandIcon = binding.expandIcon;
                    rotation = 0.0F;
                }
                expandIcon.setRotation(rotation);
                // With the holder as lifecycle owner, LiveData in the binding follows the holder;
                // executePendingBindings applies the notice now rather than on the next frame.
                binding.setLifecycleOwner(viewHolder);
                binding.setNotice(item);
                binding.executePendingBindings();
                // Queues a reset that, when run, detaches this holder's animator listeners; one
                // entry is added per bind.
                pendingDismissals.add(new NoticeAnimatorReset(viewHolder));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Only 0 is the placeholder; every other value yields a notice row.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notice_empty_item, parent, false);
            holder = new EmptyNoticeViewHolder(view);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            NoticeItemBinding binding = (NoticeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.notice_item, parent, false, null);
            holder = new NoticeViewHolder(binding);
        }
        return holder;
    }

    @Override
    public void onCurrentListChanged(List<NoticeItem> previousList,
        List<NoticeItem> currentList) {
        // Selections are keyed by position, so after a list change a key could point at another
        // notice; clearing leaves every row collapsed.
        selectedItems.clear();
    }

    public NoticeAdapter() {
        super(new NoticeDiffCallback());
    }

    public static final class NoticeItem {

        public final int type;
        public final Notice notice;

        public NoticeItem(int type, Notice notice) {
            this.type = type;
            this.notice = notice;
        }

        /**
         * Equal only when both type and notice match; two null notices count as equal.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NoticeItem)) {
                return false;
            }
            NoticeItem noticeItem = (NoticeItem) other;
            if (type != noticeItem.type) {
                return false;
            }
            if (!Intrinsics.areEqual(notice, noticeItem.notice)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // For example, type 1 with a null notice hashes to 31, matching equals.
            int hash = type * 31;
            Notice notice = this.notice;
            return hash + (notice == null ? 0 : notice.hashCode());
        }

        public String toString() {
            // Produces text such as NoticeItem(type=1, notice=null).
            StringBuilder builder = new StringBuilder("NoticeItem(type=");
            builder.append(type);
            builder.append(", notice=");
            builder.append(notice);
            builder.append(')');
            return builder.toString();
        }
    }
}
