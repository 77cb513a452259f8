/*
 * Abstract binding for a row that shows a TaskDetail. The two text views are fixed at construction
 * and passed in by a subclass, which also implements setTask.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dev.lordeza.maru.data.TaskDetail;
import dev.lordeza.maru.view.custom.MaruTextView;

/**
 * Holds a title and a subtitle text view. The bound TaskDetail is kept in task and assigned
 * through setTask.
 */
public abstract class RemainTransactionViewBinding extends ViewDataBinding {
  public final MaruTextView titleText;

  public final MaruTextView subtitleText;

  /**
   * Public and mutable; this class never writes it.
   */
  public TaskDetail task;

  public RemainTransactionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaruTextView titleText, MaruTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setTask(TaskDetail task);
}
