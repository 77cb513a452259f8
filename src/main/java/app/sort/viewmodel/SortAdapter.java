package app.sort.viewmodel;

import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TaskItemBinding;
import app.main.core.util.DragListener;
import app.main.core.util.TouchCallback;
import app.ui.base.SelectableListAdapter;

import d.x.b.t;

import dev.lordeza.maru.R;
import dev.lordeza.maru.data.Task;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * List adapter for the sort screen. It handles drag-to-reorder and forwards moves to the view
 * model's task list.
 */
public final class SortAdapter extends SelectableListAdapter implements TouchCallback.Listener, DragListener {
  public final SortViewModel viewModel;
  public t touchHelper;

  @Override
  public void onStartDrag(final RecyclerView.ViewHolder viewHolder) {
    String msg;
    // Dragging starts only when the callback's movement flags allow it
    if ((this.touchHelper.m.d(this.touchHelper.r, viewHolder) & 0xff0000) == 0) {
      msg = "Start drag has been called but dragging is not enabled";
    } else {
      // Only a holder whose view is a direct child of the attached RecyclerView may start a drag.
      if (viewHolder.itemView.getParent() == this.touchHelper.r) {
        if (this.touchHelper.t_2 != null) {
          // A VelocityTracker comes from a pool and has to be recycled before it is replaced.
          this.touchHelper.t_2.recycle();
        }
        this.touchHelper.t_2 = VelocityTracker.obtain();
        // Both i and h are reset to zero before r() is called.
        this.touchHelper.i = 0.0F;
        this.touchHelper.h = 0.0F;
        this.touchHelper.r(viewHolder, 2);
        return;
      }
      msg = "Start drag has been called with a view holder which is not a child of " + "the RecyclerView which is controlled by this ItemTouchHelper.";
    }
    Log.e("ItemTouchHelper", msg);
  }

  @Override
  public void onItemMove(final int fromPosition, final int toPosition) {
    final List<Task> currentList;
    // If there is no task list yet, nothing is swapped or notified.
    if ((currentList = (List<Task>) this.viewModel.tasks.getValue()) == null) {
      return;
    }
    // The list held by viewModel.tasks is changed in place by adjacent swaps. For example, moving
    // from 1 to 4 swaps (1,2), (2,3) and (3,4). The item at 1 ends at 4 and items 2 to 4 each
    // shift up by one.
    if (fromPosition < toPosition) {
      for (int i = fromPosition; i < toPosition; ++i) {
        Collections.swap(currentList, i, i + 1);
      }
    } else if (toPosition + 1 <= fromPosition) {
      for (int j = fromPosition;; --j) {
        Collections.swap(currentList, j, j + -1);
        if (j == toPosition + 1) {
          break;
        }
      }
    }
    this.notifyItemMoved(fromPosition, toPosition);
  }

  @Override
  public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
    new WeakReference<>(recyclerView);
    final TouchCallback callback = new TouchCallback(this);
    final t touchHelper = new t(callback);
    final RecyclerView attached = touchHelper.r;
    // Attach the touch helper to this recycler view, detaching it from any previous one
    if (attached != recyclerView) {
      if (attached != null) {
        attached.g0(touchHelper);
        final RecyclerView current = touchHelper.r;
        final RecyclerView.q_2 touchListener = touchHelper.A;
        current.J.remove(touchListener);
        if (current.K == touchListener) {
          current.K = null;
        }
        final List<RecyclerView.o_2> attachListeners = touchHelper.r.W;
        if (attachListeners != null) {
          attachListeners.remove(touchHelper);
        }
        for (int i = touchHelper.p.size() - 1; i >= 0; --i) {
          final t.f_2 recoverAnimation = touchHelper.p.get(0);
          touchHelper.m.a(touchHelper.r, recoverAnimation.e);
        }
        touchHelper.p.clear();
        touchHelper.w = null;
        touchHelper.x = -1;
        final VelocityTracker velocityTracker = touchHelper.t_2;
        if (velocityTracker != null) {
          velocityTracker.recycle();
          touchHelper.t_2 = null;
        }
        final t.e_2 gestureListener = touchHelper.z;
        if (gestureListener != null) {
          gestureListener.o = false;
          touchHelper.z = null;
        }
        if (touchHelper.y != null) {
          touchHelper.y = null;
        }
      }
      // The view must be stored first, because every step below reads touchHelper.r.
      touchHelper.r = recyclerView;
      final Resources resources = recyclerView.getResources();
      touchHelper.f_4 = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
      touchHelper.g = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
      touchHelper.q = ViewConfiguration.get(touchHelper.r.getContext()).getScaledTouchSlop();
      touchHelper.r.addItemDecoration(touchHelper, -1);
      final RecyclerView target = touchHelper.r;
      final RecyclerView.q_2 touchListener = touchHelper.A;
      target.J.add(touchListener);
      final RecyclerView attachTarget = touchHelper.r;
      if (attachTarget.W == null) {
        attachTarget.W = new ArrayList<>();
      }
      attachTarget.W.add(touchHelper);
      touchHelper.z = touchHelper.new e_2();
      touchHelper.y = new d.j.k.h_2(touchHelper.r.getContext(), touchHelper.z);
    }
    this.touchHelper = touchHelper;
  }

  @Override
  public void onViewDetachedFromWindow(final RecyclerView.ViewHolder holder) {
  }

  @Override
  public void onViewRecycled(final RecyclerView.ViewHolder holder) {
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
    final SortViewHolder holder = (SortViewHolder) viewHolder;
    final Task task;
    if ((task = (Task) this.getItem(position)) != null) {
      final List<Function0<Unit>> pendingDismissals = this.pendingDismissals;
      final SortViewModel viewModel = this.viewModel;
      final TaskItemBinding binding = holder.binding;
      binding.setViewHolder(holder);
      binding.setViewModel(viewModel);
      binding.setTask(task);
      binding.f();
      pendingDismissals.add(new SortViewHolderUnbindAction(holder));
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    final int initValue = TaskItemBinding.INIT_VALUE;
    final DataBindingComponent component = DataBindingUtil.a;
    // attachToParent is false because RecyclerView adds holder views itself. The adapter is passed
    // as the DragListener.
    final TaskItemBinding binding = (TaskItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sort_item, parent, false, null);
    return new SortViewHolder(binding, this);
  }

  public SortAdapter(final SortViewModel viewModel) {
    super(new SortDiffCallback());
    this.viewModel = viewModel;
  }
}
