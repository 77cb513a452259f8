/*
 * Detaches all update listeners from a notice row's content and rotation animators when invoked,
 * so their callbacks stop running, then nulls both fields on the holder. The animators themselves
 * are not cancelled by this.
 */
package app.notice.animation;

import android.animation.ValueAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoticeAnimatorReset extends Lambda implements Function0 {

    public final NoticeViewHolder viewHolder;

    @Override
    public Object invoke() {
        NoticeViewHolder noticeViewHolder = viewHolder;
        ValueAnimator contentAnimator = noticeViewHolder.contentAnimator;
        if (contentAnimator != null) {
            contentAnimator.removeAllUpdateListeners();
        }
        ValueAnimator rotateAnimator = noticeViewHolder.rotateAnimator;
        if (rotateAnimator != null) {
            rotateAnimator.removeAllUpdateListeners();
        }
        noticeViewHolder.contentAnimator = null;
        noticeViewHolder.rotateAnimator = null;
        return Unit.INSTANCE;
    }

    public NoticeAnimatorReset(NoticeViewHolder viewHolder) {
        // Arity 0: the function takes no arguments and returns Unit.
        super(0);
        this.viewHolder = viewHolder;
    }
}
