/*
 * Declares the image view, the list and the NoticeViewModel slot of a notice screen binding. The
 * views are fixed when the subclass constructs it, and the model is left to the subclass's
 * setListState.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.notice.animation.NoticeViewModel;

import dev.lordeza.maru.view.custom.MaruTextView;

/**
 * Base for a binding holding an image view and a list, both fixed at construction. Subclasses
 * implement setListState for the NoticeViewModel held in listState.
 */
public abstract class NoticeFragmentBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    /**
     * fieldCount goes to ViewDataBinding as the number of observed local fields. The two views are
     * final and cannot be replaced after construction.
     */
    public NoticeFragmentBaseBinding(Object bindingComponent, View view, int fieldCount, ImageView imageView, RecyclerView recyclerView, MaruTextView maruTextView) {
        super(bindingComponent, view, fieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    public final ImageView imageView;
    public final RecyclerView recyclerView;

    /**
     * Starts null. It is public and not final, so it can be reassigned.
     */
    public NoticeViewModel listState;

    public abstract void setListState(NoticeViewModel data);

}
