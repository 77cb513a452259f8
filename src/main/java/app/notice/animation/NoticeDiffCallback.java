package app.notice.animation;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * areContentsTheSame compares whole items; areItemsTheSame treats two items as the same when their notice subjects match,
 * regardless of type.
 */
public final class NoticeDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public boolean areContentsTheSame(Object first, Object second) {
        NoticeAdapter.NoticeItem oldItem = (NoticeAdapter.NoticeItem) first;
        NoticeAdapter.NoticeItem newItem = (NoticeAdapter.NoticeItem) second;
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Object first, Object second) {
        NoticeAdapter.NoticeItem oldItem = (NoticeAdapter.NoticeItem) first;
        NoticeAdapter.NoticeItem newItem = (NoticeAdapter.NoticeItem) second;
        return Intrinsics.areEqual(oldItem.notice != null ? oldItem.notice.getSubject() : null,
            newItem.notice != null ? newItem.notice.getSubject() : null);
    }
}
