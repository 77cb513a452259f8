package app.notice.animation;

import d.x.b.q_2;

/**
 * a compares whole items; b treats two items as the same when their notice subjects match,
 * regardless of type.
 */
public final class NoticeDiffCallback extends q_2.d_2 {

    @Override
    public boolean a(Object first, Object second) {
        NoticeAdapter.NoticeItem oldItem = (NoticeAdapter.NoticeItem) first;
        NoticeAdapter.NoticeItem newItem = (NoticeAdapter.NoticeItem) second;
        return k.r.b.j_2.a(oldItem, newItem);
    }

    @Override
    public boolean b(Object first, Object second) {
        NoticeAdapter.NoticeItem oldItem = (NoticeAdapter.NoticeItem) first;
        NoticeAdapter.NoticeItem newItem = (NoticeAdapter.NoticeItem) second;
        return k.r.b.j_2.a(oldItem.notice != null ? oldItem.notice.getSubject() : null,
            newItem.notice != null ? newItem.notice.getSubject() : null);
    }
}
