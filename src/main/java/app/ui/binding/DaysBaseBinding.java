/*
 * Abstract holder for the days screen views: a concrete binding locates the views, passes them to
 * the constructor and implements setViewModel to bind a DaysViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.days.DaysViewModel;

import dev.lordeza.maru.view.custom.MaruTextView;

public abstract class DaysBaseBinding extends ViewDataBinding {
    public static final int layoutId;

    static {
        layoutId = 0;
    }

    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final ScrollView scrollView;
    /**
     * Not final, because the subclass's setViewModel replaces it and the click handler reads it at
     * click time.
     */
    public DaysViewModel viewModel;

    protected DaysBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView imageView, ScrollView scrollView, RecyclerView recyclerView,
            MaruTextView titleText, MaruTextView messageText,
            LottieAnimationView emptyImage) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(DaysViewModel viewModel);
}
