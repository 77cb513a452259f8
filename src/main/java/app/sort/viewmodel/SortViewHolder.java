/*
 * Row holder for the sort list that keeps the sort_item binding and the listener that starts
 * drags. The constructor registers a job on the row's icon view, and that job hands this holder to
 * dragListener.onStartDrag. In SortAdapter that call passes the holder to the ItemTouchHelper.
 */
package app.sort.viewmodel;

import android.widget.ImageView;

import app.main.core.Coroutines;
import app.ui.binding.SortItemBinding;
import app.main.core.util.DragListener;
import app.ui.base.LifecycleViewHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class SortViewHolder extends LifecycleViewHolder {
  public final SortItemBinding binding;
  public final DragListener dragListener;

  public SortViewHolder(final SortItemBinding binding, final DragListener dragListener) {
    // The binding goes to the lifecycle-aware base class before the fields are set.
    super(binding);
    this.binding = binding;
    this.dragListener = dragListener;
    final ImageView imageView = binding.iconView;
    // A long press on the sort icon (id sort_icon, the binding's iconView) starts dragging this row
    @DebugMetadata(c = "dev.lordeza.maru.view.sort.SortViewHolder$1", f = "SortViewHolder.kt", l = {}, m = "invokeSuspend")
    final class SortViewHolderDragStartJob extends SuspendLambda implements Function3<Object, Object, Object, Object> {
      // Only the holder is used. The scope and view are ignored, and the continuation only has
      // its context read.
      @Override
      public Object invoke(final Object scope, final Object view, final Object completion) {
        final Continuation continuation = (Continuation) completion;
        final SortViewHolder holder = SortViewHolder.this;
        // A null completion throws NullPointerException here, before the drag starts.
        continuation.getContext();
        final Unit result = Unit.INSTANCE;
        Coroutines.throwOnFailure(result);
        // Both entry points end in this same call with this holder.
        holder.dragListener.onStartDrag(holder);
        return result;
      }

      @Override
      public final Object invokeSuspend(final Object result) {
        // Checks the resume result before starting the drag.
        Coroutines.throwOnFailure(result);
        final SortViewHolder holder = SortViewHolder.this;
        holder.dragListener.onStartDrag(holder);
        return Unit.INSTANCE;
      }

      public SortViewHolderDragStartJob(final Continuation<? super SortViewHolderDragStartJob> continuation) {
        // Arity 3 matches the three arguments of invoke. The continuation argument is ignored.
        super(3, null);
      }
    }
    Coroutines.launchOnView(imageView, null, false, new SortViewHolderDragStartJob(null), 3);
  }
}
