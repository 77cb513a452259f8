/*
 * Abstract binding base for a layout that shows one Day; it holds the title, date and day text
 * views and the bound Day, and leaves setDay to the concrete binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dev.lordeza.maru.data.Day;
import dev.lordeza.maru.view.custom.MaruTextView;

public abstract class DayBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    /**
     * Starts null until a Day is assigned.
     */
    public Day day;
    public final MaruTextView titleText;
    public final MaruTextView dateText;
    public final MaruTextView dayView;

    static {
        DEFAULT_VALUE = 0;
    }

    public DayBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            MaruTextView titleText,
            MaruTextView dateText,
            MaruTextView dayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.dateText = dateText;
        this.dayView = dayView;
    }

    public abstract void setDay(Day Day);
}
