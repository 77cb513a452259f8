/*
 * Binds one expandable notice row and toggles it on click. A click launches a main-dispatcher
 * coroutine whose body has no suspension points. That body cancels any running animations, then
 * animates the content height and the expand icon over 300 ms. The expanded flag and the latest
 * animators are kept as tags on the content and icon views; the animators are also held in fields
 * so NoticeAnimatorReset can detach them. Each toggle then writes the new state into
 * NoticeAdapter.selectedItems, which rebinding reads to restore the row.
 */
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

public final class NoticeViewHolder extends LifecycleViewHolder {

    public final NoticeItemBinding binding;
    /**
     * Replaced on each click; NoticeAnimatorReset removes their listeners and nulls both.
     */
    public ValueAnimator contentAnimator;
    public ValueAnimator rotateAnimator;

    public NoticeViewHolder(NoticeItemBinding binding) {
        super(binding);
        this.binding = binding;
        View itemView = this.itemView;
        // GlobalScope ties the coroutine to no lifecycle; the clicked view is passed as the
        // lambda's second argument, but the action works on this holder's binding.
        itemView.setOnClickListener(view -> BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new NoticeExpandAction(null).invoke(scope, view, continuation)));
    }

    // Toggles the notice content on click, animating its height and the expand icon.
    @DebugMetadata(c = "dev.lordeza.maru.view.notice.NoticeViewHolder$1", f = "NoticeViewHolder.kt", l = {},
        m = "invokeSuspend")
    final class NoticeExpandAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {

        @Override
        public Object invoke(Object scope, Object view, Object continuation) {
            // Each click builds a fresh action and runs its body directly, returning Unit.
            return new NoticeExpandAction((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if result carries a failure; the click path only ever passes Unit.
            ResultKt.throwOnFailure(result);
            LinearLayout contentLayout = binding.contentLayout;
            ImageView expandIcon = binding.expandIcon;
            Object expandTag = contentLayout
                .getTag(R.id.tag_notice_item_content_expand);
            Boolean expandFlag = expandTag instanceof Boolean ? (Boolean) expandTag : null;
            // A missing or non-Boolean tag reads as collapsed, so a row that was never clicked
            // expands on its first click.
            boolean expanded = expandFlag != null ? expandFlag.booleanValue() : false;
            Object contentAnimatorTag = contentLayout
                .getTag(R.id.tag_notice_item_content_animator);
            ValueAnimator previousContentAnimator = contentAnimatorTag instanceof ValueAnimator ? (ValueAnimator) contentAnimatorTag : null;
            // Only a still-running animator is cancelled, so the old one stops driving the height
            // before the new one starts.
            if (previousContentAnimator != null) {
                if (!previousContentAnimator.isRunning()) {
                    previousContentAnimator = null;
                }
                if (previousContentAnimator != null) {
                    previousContentAnimator.cancel();
                }
            }
            Object rotateAnimatorTag = expandIcon.getTag(R.id.tag_notice_item_rotate_animator);
            ValueAnimator previousRotateAnimator = rotateAnimatorTag instanceof ValueAnimator ? (ValueAnimator) rotateAnimatorTag : null;
            if (previousRotateAnimator != null) {
                if (!previousRotateAnimator.isRunning()) {
                    previousRotateAnimator = null;
                }
                if (previousRotateAnimator != null) {
                    previousRotateAnimator.cancel();
                }
            }
            Pair<ValueAnimator, ValueAnimator> animators;
            // Both animations start from the current height and rotation, so a click mid-animation
            // reverses from where the row is instead of jumping.
            if (expanded) {
                animators = new Pair<>(ValueAnimator.ofInt(contentLayout.getHeight(), 0),
                    ValueAnimator.ofFloat(expandIcon.getRotation(), 0.0f));
            } else {
                // Measured at its own width, so that the content's wrapped lines all count in the
                // expand target (an unspecified width would lay the text out on one line).
                contentLayout.measure(View.MeasureSpec.makeMeasureSpec(contentLayout.getWidth(), View.MeasureSpec.EXACTLY), 0);
                // For example, a collapsed row at height 0 whose content measures 200 px animates
                // from 0 to 200 px while the icon turns from 0 to 180 degrees.
                animators = new Pair<>(ValueAnimator.ofInt(contentLayout.getHeight(),
                    contentLayout.getMeasuredHeight()),
                    ValueAnimator.ofFloat(expandIcon.getRotation(), 180.0f));
            }
            NoticeViewHolder noticeViewHolder = NoticeViewHolder.this;
            // Kept on the holder so NoticeAnimatorReset can later detach their listeners.
            noticeViewHolder.contentAnimator = animators.getFirst();
            noticeViewHolder.rotateAnimator = animators.getSecond();
            ValueAnimator contentAnimator = noticeViewHolder.contentAnimator;
            if (contentAnimator != null) {
                contentAnimator.setDuration(300);
                contentAnimator.addUpdateListener(new HeightAnimatorListener(noticeViewHolder));
                contentAnimator.start();
                // Tagging the animator lets the next click find and cancel it.
                contentLayout
                    .setTag(R.id.tag_notice_item_content_animator, contentAnimator);
            }
            ValueAnimator rotateAnimator = noticeViewHolder.rotateAnimator;
            if (rotateAnimator != null) {
                rotateAnimator.setDuration(300);
                rotateAnimator.addUpdateListener(new RotationAnimatorListener(noticeViewHolder));
                rotateAnimator.start();
                expandIcon
                    .setTag(R.id.tag_notice_item_rotate_animator, rotateAnimator);
            }
            boolean newExpanded = !expanded;
            // The flag flips even if the animation is cancelled later, so it records the target
            // state rather than what is drawn.
            contentLayout.setTag(R.id.tag_notice_item_content_expand, Boolean.valueOf(newExpanded));
            ViewParent parent = NoticeViewHolder.this.itemView.getParent();
            RecyclerView recyclerView = parent instanceof RecyclerView ? (RecyclerView) parent : null;
            // Outside a RecyclerView, or under a different adapter, the row still animates but no
            // selection is recorded.
            if (recyclerView == null) {
                return Unit.INSTANCE;
            }
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            NoticeAdapter noticeAdapter = adapter instanceof NoticeAdapter ? (NoticeAdapter) adapter
                : null;
            if (noticeAdapter == null) {
                return Unit.INSTANCE;
            }
            int position = NoticeViewHolder.this.getAdapterPosition();
            // onBindViewHolder reads this entry to restore the row without animation when it is
            // rebound.
            noticeAdapter.selectedItems.put(position, newExpanded);
            return Unit.INSTANCE;
        }

        public NoticeExpandAction(Continuation<? super NoticeExpandAction> continuation) {
            // Arity 3 matches the scope, view and continuation arguments of Function3.
            super(3, (Continuation) continuation);
        }
    }
}
