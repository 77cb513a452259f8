/*
 * Abstract data-binding holder for a timeline screen with an icon and a RecyclerView, both fixed
 * at construction. The TimelineViewModel comes through the abstract setItem, which a concrete
 * binding implements to store it in item and schedule a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.timeline.TimelineViewModel;
import dev.lordeza.maru.view.custom.MaruTextView;

public abstract class AbstractTimelineBinding extends ViewDataBinding {

    public static final int NONE;

    public TimelineViewModel item;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RecyclerView list;

    static {
        NONE = 0;
    }

    public AbstractTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
                                   RecyclerView list, MaruTextView timelineTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.list = list;
    }

    public abstract void setItem(@Nullable TimelineViewModel item);

}
