/*
 * Abstract data-binding holder for a card layout: a concrete binding passes in the title text view
 * and the linear container, and these stay fixed for the binding's life. The section item and the
 * timeline view model are pushed in later through the two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ui.timeline.TimelineItem;
import app.ui.timeline.TimelineViewModel;
import dev.lordeza.maru.view.custom.MaruTextView;

public abstract class AbstractCardBinding extends ViewDataBinding {

    public static final int NONE;

    public TimelineItem section;

    @NonNull
    public final MaruTextView title;
    
    @NonNull
    public final LinearLayout container;

    static {
        NONE = 0;
    }

    public AbstractCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               MaruTextView title, LinearLayout container, CardView card) {
        // The local field count tells the base class how many observable slots this binding can
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.container = container;
    }

    public abstract void setSection(@Nullable TimelineItem section);

    public abstract void setItem(@Nullable TimelineViewModel item);

}
