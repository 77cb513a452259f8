/*
 * Declares the three text views and the Day that a concrete day-card binding fills. The subclass
 * maps its views and passes them in positionally. It then keeps the current Day in the day field
 * for its executeBindings to read.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dev.lordeza.maru.data.Day;
import dev.lordeza.maru.view.custom.MaruTextView;

/**
 * A base class inherited by the classes which are responsible for binding data.
 */
public abstract class DayViewBaseBinding extends ViewDataBinding {

  /**
   * These views are supplied by the subclass from its bindings array.
   */
  public final MaruTextView nameView;
  public final MaruTextView dateView;
  public final MaruTextView dayView;
  /**
   * Starts null and stays null until setDay is first called.
   */
  public Day day;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed local fields.
   */
  public DayViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, MaruTextView nameView, MaruTextView dateView, MaruTextView dayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.dateView = dateView;
    this.dayView = dayView;
  }

  /**
   * Implementations store the day in the day field and schedule a rebind that reads it.
   */
  public abstract void setDay(Day Day);
}
