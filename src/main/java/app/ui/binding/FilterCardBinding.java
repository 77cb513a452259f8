package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.Glide;

import app.landmark.DirectionFetch;
import app.landmark.FilterMode;
import app.landmark.LandmarkViewModel;
import app.ui.BindingAdapters;
import app.ui.generated.callback.ClickListener;

import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.MaruTextView;

/**
 * Binding for a filter card that shows a FilterMode's icon and title and, on click, asks the
 * selected LandmarkViewModel for directions. Dirty bits are 1 minAmount, 2 filterMode, 4
 * maxAmount, 8 selectedItem and 16 the initial full bind.
 */
public class FilterCardBinding extends AmountRangeBinding implements ClickListener.ClickHandler {
    public final ImageView imageView;
    public final MaruTextView titleView;
    public final CardView cardView;
    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1L;

    public FilterCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three tagged views: index 0 card, 1 image, 2 title.
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        cardView = (CardView) bindings[0];
        cardView.setTag(null);
        imageView = (ImageView) bindings[1];
        imageView.setTag(null);
        titleView = (MaruTextView) bindings[2];
        titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int id, View view) {
        // Both amounts must be non-null whenever a selected item is set, because unboxing a null
        // Double at the double assignments throws NullPointerException.
        Double minAmountValue = this.minAmount;
        FilterMode filterType = this.filterMode;
        Double maxAmountValue = this.maxAmount;
        LandmarkViewModel viewModel = this.selectedItem;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            double max = maxAmountValue;
            double min = minAmountValue;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterType, "filterType");
            viewModel.dataLoading.setValue(Boolean.TRUE);
            // DirectionFetch takes max before min, so keep this argument order if the constructor
            // changes.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    kotlinx.coroutines.CoroutineStart.DEFAULT, new DirectionFetch(viewModel, max, min, filterType, null));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FilterMode mode = this.filterMode;
        // With a null mode, icon id 0 and a null title are still bound.
        int firstIndex = 0;
        String title = null;
        // Mask 18 is filterMode (2) plus the initial bind (16). Amount or selected-item changes
        // never redraw the card, since onClick reads them fresh.
        if ((dirtyFlags & 18L) != 0L && mode != null) {
            firstIndex = mode.iconId;
            title = mode.title;
        }
        if ((dirtyFlags & 16L) != 0L) {
            // The listener never changes, so it is attached only on the initial bind.
            this.cardView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 18L) != 0L) {
            ImageView imageView = this.imageView;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "view");

            Glide.with(imageView).load(firstIndex).centerInside().into(imageView);

            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the initial-bind bit, replacing the -1 that set every bit at construction.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int type, Object object, int field) {
        return false;
    }

    @Override
    public void setFilterMode(FilterMode mode) {
        this.filterMode = mode;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setMinAmount(Double minAmount) {
        this.minAmount = minAmount;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void setMaxAmount(Double maxAmount) {
        this.maxAmount = maxAmount;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setSelectedItem(LandmarkViewModel viewModel) {
        selectedItem = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }
}
