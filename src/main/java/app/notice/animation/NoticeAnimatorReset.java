package app.notice.animation;

import android.animation.ValueAnimator;

import k.n_2;

/**
 * Detaches update listeners from the holder's animators and drops both references; the animators
 * are not cancelled, so a running one continues without notifying listeners.
 */
public final class NoticeAnimatorReset extends k.r.b.k_2 implements k.r.a.a {

    public final NoticeViewHolder viewHolder;

    @Override
    public Object b() {
        NoticeViewHolder noticeViewHolder = viewHolder;
        ValueAnimator valueAnimator = noticeViewHolder.contentAnimator;
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
        }
        ValueAnimator valueAnimator2 = noticeViewHolder.rotateAnimator;
        if (valueAnimator2 != null) {
            valueAnimator2.removeAllUpdateListeners();
        }
        noticeViewHolder.contentAnimator = null;
        noticeViewHolder.rotateAnimator = null;
        return n_2.a;
    }

    public NoticeAnimatorReset(NoticeViewHolder viewHolder) {
        super(0);
        this.viewHolder = viewHolder;
    }
}
