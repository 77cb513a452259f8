package app.notice.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.BindingAdapters;
import app.ui.binding.NoticeItemBinding;
import app.ui.base.LifecycleViewHolder;

import dev.lordeza.maru.R;

import k.n_2;
import k.r.a.q_2;

/**
 * Clicking a notice row toggles its content, animating the height and the expand icon's rotation
 * over 300 ms each.
 */
public final class NoticeViewHolder extends LifecycleViewHolder {

    public final NoticeItemBinding binding;
    public ValueAnimator contentAnimator;
    public ValueAnimator rotateAnimator;

    public NoticeViewHolder(NoticeItemBinding binding) {
        super(binding);
        this.binding = binding;
        View itemView = p;
        BindingAdapters.onClick(itemView, null, new NoticeExpandAction(null), 1);
    }

    // Toggles the notice content on click, animating its height and the expand icon.
    @k.p.j.a.e_2(c = "dev.lordeza.maru.view.notice.NoticeViewHolder$1", f = "NoticeViewHolder.kt", l = {},
        m = "invokeSuspend")
    final class NoticeExpandAction extends k.p.j.a.h_2 implements q_2 {

        @Override
        public Object f(Object scope, Object view, Object continuation) {
            return new NoticeExpandAction((k.p.d_2) continuation).o(n_2.a);
        }

        @Override
        public final Object o(Object obj) {
            BindingAdapters.throwOnFailure(obj);
            LinearLayout contentLayout = binding.noticeContentParent;
            ImageView expandIcon = binding.noticeExpand;
            // The expanded flag is stored as a view tag; a missing or non-Boolean tag counts as
            // collapsed.
            Object tag = contentLayout
                .getTag(R.id.tag_notice_item_content_expand);
            Boolean bool = tag instanceof Boolean ? (Boolean) tag : null;
            boolean booleanValue = bool != null ? bool.booleanValue() : false;
            Object tag2 = contentLayout
                .getTag(R.id.tag_notice_item_content_animator);
            ValueAnimator valueAnimator = tag2 instanceof ValueAnimator ? (ValueAnimator) tag2 : null;
            // A running animation is cancelled first, so two animators never drive the same height
            // or rotation at once.
            if (valueAnimator != null) {
                if (!valueAnimator.isRunning()) {
                    valueAnimator = null;
                }
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                }
            }
            Object tag3 = expandIcon.getTag(R.id.tag_notice_item_rotate_animator);
            ValueAnimator valueAnimator2 = tag3 instanceof ValueAnimator ? (ValueAnimator) tag3 : null;
            if (valueAnimator2 != null) {
                if (!valueAnimator2.isRunning()) {
                    valueAnimator2 = null;
                }
                if (valueAnimator2 != null) {
                    valueAnimator2.cancel();
                }
            }
            k.h_2<ValueAnimator, ValueAnimator> createAnimators;
            if (booleanValue) {
                // Animations start from the current height and rotation, so a click during an
                // animation reverses from where the view is.
                createAnimators = new k.h_2<>(ValueAnimator.ofInt(contentLayout.getHeight(), 0),
                    ValueAnimator.ofFloat(expandIcon.getRotation(), 0.0f));
            } else {
                // An unspecified measure gives the full content height as the expand target.
                contentLayout.measure(0, 0);
                createAnimators = new k.h_2<>(ValueAnimator.ofInt(contentLayout.getHeight(),
                    contentLayout.getMeasuredHeight()),
                    ValueAnimator.ofFloat(expandIcon.getRotation(), 180.0f));
            }
            NoticeViewHolder noticeViewHolder = NoticeViewHolder.this;
            noticeViewHolder.contentAnimator = createAnimators.o;
            noticeViewHolder.rotateAnimator = createAnimators.p;
            ValueAnimator valueAnimator3 = noticeViewHolder.contentAnimator;
            if (valueAnimator3 != null) {
                valueAnimator3.setDuration(300);
                valueAnimator3.addUpdateListener(new HeightAnimatorListener(noticeViewHolder));
                valueAnimator3.start();
                // Kept as a tag so the next click can find and cancel it.
                contentLayout
                    .setTag(R.id.tag_notice_item_content_animator, valueAnimator3);
            }
            NoticeViewHolder noticeViewHolder2 = NoticeViewHolder.this;
            ValueAnimator valueAnimator4 = noticeViewHolder2.rotateAnimator;
            if (valueAnimator4 != null) {
                valueAnimator4.setDuration(300);
                valueAnimator4.addUpdateListener(new RotationAnimatorListener(noticeViewHolder2));
                valueAnimator4.start();
                expandIcon
                    .setTag(R.id.tag_notice_item_rotate_animator, valueAnimator4);
            }
            // The tag flips even when the holder is not inside a RecyclerView with a
            // NoticeAdapter; only the adapter's record is skipped then.
            boolean z = !booleanValue;
            contentLayout.setTag(R.id.tag_notice_item_content_expand, Boolean.valueOf(z));
            ViewParent parent = NoticeViewHolder.this.p.getParent();
            RecyclerView recyclerView = parent instanceof RecyclerView ? (RecyclerView) parent : null;
            if (recyclerView == null) {
                return n_2.a;
            }
            RecyclerView.e_2 adapter = recyclerView.getAdapter();
            NoticeAdapter noticeAdapter = adapter instanceof NoticeAdapter ? (NoticeAdapter) adapter
                : null;
            if (noticeAdapter == null) {
                return n_2.a;
            }
            int r = NoticeViewHolder.this.r();
            // Mirrors the new flag into selectedItems, which bind reads to restore the row without
            // animation.
            noticeAdapter.selectedItems.put(r, z);
            return n_2.a;
        }

        public NoticeExpandAction(k.p.d_2<? super NoticeExpandAction> continuation) {
            super(3, continuation);
        }
    }
}
