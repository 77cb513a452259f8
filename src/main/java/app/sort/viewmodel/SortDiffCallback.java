/*
 * Item callback that lets DiffUtil match tasks by id and then compare their full contents.
 */
package app.sort.viewmodel;

import androidx.recyclerview.widget.DiffUtil;

import dev.lordeza.maru.data.Task;

import kotlin.jvm.internal.Intrinsics;

/**
 * Compares tasks for list diffing. Intrinsics.areEqual handles nulls, but areItemsTheSame dereferences both
 * items.
 */
public final class SortDiffCallback extends DiffUtil.ItemCallback {
  @Override
  public boolean areContentsTheSame(final Object oldValue, final Object newValue) {
    final Task oldItem = (Task) oldValue;
    final Task newItem = (Task) newValue;
    // Uses Task equality, so any field change counts as new content.
    return Intrinsics.areEqual(oldItem, newItem);
  }

  @Override
  public boolean areItemsTheSame(final Object oldValue, final Object newValue) {
    final Task oldItem = (Task) oldValue;
    final Task newItem = (Task) newValue;
    // A task whose id stays the same but whose fields change counts as the same item with new
    // contents, so it is rebound in place rather than removed and reinserted.
    return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
  }
}
