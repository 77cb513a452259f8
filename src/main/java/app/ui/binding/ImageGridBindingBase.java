/*
 * Abstract base for a data binding that holds three ImageViews and a RecyclerView, all fixed at
 * construction, plus a SortViewModel in gridState that subclasses assign through setGridState.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sort.viewmodel.SortViewModel;

import dev.lordeza.maru.view.custom.MaruTextView;

public abstract class ImageGridBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public ImageGridBindingBase(Object bindingComponent, View view, int fieldCount, ImageView imageOne, ImageView imageTwo, ImageView imageThree, RecyclerView recyclerView, MaruTextView maruTextView) {
        super(bindingComponent, view, fieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.recyclerView = recyclerView;
    }

    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;

    public final RecyclerView recyclerView;

    /**
     * Starts null until a subclass's setGridState assigns it, so code reading it has to handle the
     * unset case.
     */
    public SortViewModel gridState;

    public abstract void setGridState(SortViewModel data);

}
