/*
 * Adapter for a reorderable task list: each row is inflated from sort_item and bound to the shared
 * SortViewModel and its Task. An ItemTouchHelper is created when the adapter is attached to a
 * RecyclerView. A holder's drag start goes through onStartDrag to that helper, and its
 * TouchCallback reports moves back through onItemMove. onItemMove reorders the view model's task
 * list in place and notifies the RecyclerView.
 */
package app.sort.viewmodel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SortItemBinding;
import app.main.core.util.DragListener;
import app.main.core.util.TouchCallback;
import app.ui.base.SelectableListAdapter;

import androidx.recyclerview.widget.ItemTouchHelper;

import dev.lordeza.maru.R;
import dev.lordeza.maru.data.Task;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SortAdapter extends SelectableListAdapter implements TouchCallback.Listener, DragListener {
  /**
   * Its tasks LiveData holds the list that onItemMove reorders in place.
   */
  public final SortViewModel viewModel;
  /**
   * Set only in onAttachedToRecyclerView, so calling onStartDrag before then throws
   * NullPointerException.
   */
  public ItemTouchHelper touchHelper;

  @Override
  public void onStartDrag(final RecyclerView.ViewHolder viewHolder) {
    // Dragging starts only when the callback's movement flags allow it and the holder's view is a
    // direct child of the attached RecyclerView; otherwise the touch helper logs why not.
    this.touchHelper.startDrag(viewHolder);
  }
  @Override
  public void onItemMove(final int fromPosition, final int toPosition) {
    final List<Task> currentList;
    if ((currentList = (List<Task>) this.viewModel.tasks.getValue()) == null) {
      // With no task list there is nothing to reorder, and the RecyclerView is not notified.
      return;
    }
    // Adjacent swaps move one element and keep the rest in order: moving from 1 to 3 swaps (1,2)
    // then (2,3), and the old items 2 and 3 each shift up one place.
    if (fromPosition < toPosition) {
      for (int i = fromPosition; i < toPosition; ++i) {
        Collections.swap(currentList, i, i + 1);
      }
    } else if (toPosition + 1 <= fromPosition) {
      // Moving from 3 to 1 swaps (3,2) at j=3, then (2,1) at j=2, which equals toPosition+1 and
      // stops. Equal positions match neither branch, so no swap happens.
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
    final ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
    // Attach the touch helper to this recycler view, detaching it from any previous one
    touchHelper.attachToRecyclerView(recyclerView);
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
    // A null item binds nothing and queues no unbind action.
    if ((task = (Task) this.getItem(position)) != null) {
      final List<Function0<Unit>> pendingDismissals = this.pendingDismissals;
      final SortViewModel viewModel = this.viewModel;
      final SortItemBinding binding = holder.binding;
      // The holder is its own lifecycle owner, so LiveData in the layout follows the row's
      // lifecycle.
      binding.setLifecycleOwner(holder);
      binding.setViewModel(viewModel);
      binding.setTask(task);
      // Binds now rather than on the next frame, so a reused row does not briefly show its earlier
      // task.
      binding.executePendingBindings();
      // Each bind appends an action that, when invoked, clears this row's click listener.
      pendingDismissals.add(new SortViewHolderUnbindAction(holder));
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    final DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // attachToParent is false because the RecyclerView adds the row itself.
    final SortItemBinding binding = (SortItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sort_item, parent, false, null);
    return new SortViewHolder(binding, this);
  }

  public SortAdapter(final SortViewModel viewModel) {
    super(new SortDiffCallback());
    this.viewModel = viewModel;
  }
}
