/*
 * Abstract base for the days-add binding. A subclass locates the views and passes them to the
 * constructor, which keeps the ones it needs in final fields, and mViewModel holds the model given
 * through the abstract setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import app.days.DaysAddViewModel;
import dev.lordeza.maru.view.custom.MaruTextView;

public abstract class DaysAddBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    public DaysAddViewModel mViewModel;

    public final ImageView imageView;

    public final EditText editText;

    public final MaruTextView titleText;

    public final MaruTextView subtitleText;

    public final LinearLayout countLayout;

    public final LinearLayout remainLayout;

    public final View viewDivider;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The count sets
     * how many observable fields a subclass can register by local id, for example 6 for
     * DaysAddBinding.
     */
    public DaysAddBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView, Barrier daysAddBarrier, EditText editText,
            MaruTextView titleText, MaruTextView subtitleText, MaruTextView addTitle,
            LinearLayout countLayout, LinearLayout remainLayout, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);

        this.imageView = imageView;

        this.editText = editText;

        this.titleText = titleText;

        this.subtitleText = subtitleText;

        this.countLayout = countLayout;

        this.remainLayout = remainLayout;
        this.viewDivider = viewDivider;
    }

    public abstract void setViewModel(DaysAddViewModel ViewModel);

}
