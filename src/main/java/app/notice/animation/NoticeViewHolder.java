package app.notice.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.NoticeItemBinding;
import app.ui.base.LifecycleViewHolder;

import dev.lordeza.maru.R;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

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
        View itemView = this.itemView;
        itemView.setOnClickListener(view -> BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new NoticeExpandAction(null).invoke(scope, view, continuation)));
    }

    // Toggles the notice content on click, animating its height and the expand icon.
    @DebugMetadata(c = "dev.lordeza.maru.view.notice.NoticeViewHolder$1", f = "NoticeViewHolder.kt", l = {},
        m = "invokeSuspend")
    final class NoticeExpandAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {

        @Override
        public Object invoke(Object scope, Object view, Object continuation) {
            return new NoticeExpandAction((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            LinearLayout contentLayout = binding.contentLayout;
            ImageView expandIcon = binding.expandIcon;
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
            Pair<ValueAnimator, ValueAnimator> createAnimators;
            if (booleanValue) {
                // Animations start from the current height and rotation, so a click during an
                // animation reverses from where the view is.
                createAnimators = new Pair<>(ValueAnimator.ofInt(contentLayout.getHeight(), 0),
                    ValueAnimator.ofFloat(expandIcon.getRotation(), 0.0f));
            } else {
                // Measured at its own width, so that the content's wrapped lines all count in the
                // expand target (an unspecified width would lay the text out on one line).
                contentLayout.measure(View.MeasureSpec.makeMeasureSpec(contentLayout.getWidth(), View.MeasureSpec.EXACTLY), 0);
                createAnimators = new Pair<>(ValueAnimator.ofInt(contentLayout.getHeight(),
                    contentLayout.getMeasuredHeight()),
                    ValueAnimator.ofFloat(expandIcon.getRotation(), 180.0f));
            }
            NoticeViewHolder noticeViewHolder = NoticeViewHolder.this;
            noticeViewHolder.contentAnimator = createAnimators.getFirst();
            noticeViewHolder.rotateAnimator = createAnimators.getSecond();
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
            ViewParent parent = NoticeViewHolder.this.itemView.getParent();
            RecyclerView recyclerView = parent instanceof RecyclerView ? (RecyclerView) parent : null;
            if (recyclerView == null) {
                return Unit.INSTANCE;
            }
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            NoticeAdapter noticeAdapter = adapter instanceof NoticeAdapter ? (NoticeAdapter) adapter
                : null;
            if (noticeAdapter == null) {
                return Unit.INSTANCE;
            }
            int r = NoticeViewHolder.this.getAdapterPosition();
            // Mirrors the new flag into selectedItems, which bind reads to restore the row without
            // animation.
            noticeAdapter.selectedItems.put(r, z);
            return Unit.INSTANCE;
        }

        public NoticeExpandAction(Continuation<? super NoticeExpandAction> continuation) {
            super(3, (Continuation) continuation);
        }
    }
}
