package app.ui.binding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.DrawableTextView;
import dev.lordeza.maru.view.present.PresentFilterType;

import java.util.Objects;

import app.ui.ConsumableEvent;
import app.ui.generated.callback.ClickListener;
import app.more.MoreViewModel;
import app.ui.contents.MoreItem;

/**
 * Binding that shows a filter item's icon and title in a {@link DrawableTextView}.
 */
public class FilterTextBinding extends FilterTextBaseBinding
    implements ClickListener.ClickHandler {

    @NonNull
    public final View.OnClickListener clickListener;
    /**
     * Dirty bits: 0x1 is the filter type, 0x2 the view model and 0x4 the full rebind from
     * invalidateAll.
     */
    public long mDirtyFlags;

    public FilterTextBinding(DataBindingComponent component, View root) {
        // There is one binding slot: the root itself is the DrawableTextView, so no id map is
        // needed.
        super(
            component, root, 0,
            (DrawableTextView) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]
        );
        this.mDirtyFlags = -1L;
        this.filterTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MoreItem filterType = this.filterType;
        int icon = 0;
        // 0x5 is the filter-type bit or the full-rebind bit. The view-model bit alone changes
        // nothing shown.
        final long filterDirty = 0x5L & dirtyFlags;
        int title;
        if (filterDirty != 0x0L && filterType != null) {
            icon = filterType.icon;
            title = filterType.title;
        } else {
            title = 0;
        }
        // The click listener is wired once per full rebind.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.filterTextView.setOnClickListener(this.clickListener);
        }
        if (filterDirty != 0x0L) {
            final DrawableTextView filterTextView = this.filterTextView;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterTextView, "view");
            final DrawableTextLayoutBinding iconBinding = filterTextView.binding;
            // The view's inner binding can be null, so icon and title are each set only when it
            // exists.
            if (iconBinding != null) {
                final Context context = filterTextView.getContext();
                iconBinding.setIcon(androidx.core.content.ContextCompat.getDrawable(context, icon));
            }
            final DrawableTextLayoutBinding titleBinding = filterTextView.binding;
            if (titleBinding != null) {
                titleBinding.setTitle(filterTextView.getContext().getString(title));
            }
        }
    }

    @Override
    public void setViewModel(@Nullable final MoreViewModel viewModel) {
        // The view model is read at tap time in onClick, so setting it updates no view.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        super.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setFilterType(@Nullable final MoreItem filterType) {
        this.filterType = filterType;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int n, final View view) {
        final MoreItem filterType = this.filterType;
        final MoreViewModel viewModel = this.viewModel;
        // With no view model a tap does nothing.
        final boolean b = viewModel != null;
        if (b) {
            Objects.requireNonNull(viewModel);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterType, "filterType");
            // Each MoreItem singleton maps to exactly one event or filter. An item not listed here
            // falls through with no effect, so a new item needs its own branch.
            if (kotlin.jvm.internal.Intrinsics.areEqual(filterType, MoreItem.Ad.INSTANCE)) {
                viewModel.mutableRefunded.setValue(new ConsumableEvent<>(kotlin.Unit.INSTANCE));
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(filterType, MoreItem.Backup.INSTANCE)) {
                viewModel.mutableGifted.setValue(new ConsumableEvent<>(kotlin.Unit.INSTANCE));
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(filterType, MoreItem.NightMode.INSTANCE)) {
                viewModel.mutableCanceled.setValue(new ConsumableEvent<>(kotlin.Unit.INSTANCE));
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(filterType, MoreItem.Review.INSTANCE)) {
                viewModel.mutableTrial.setValue(new ConsumableEvent<>(kotlin.Unit.INSTANCE));
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(filterType, MoreItem.Event.INSTANCE)) {
                viewModel.mutableUpgraded.setValue(new ConsumableEvent<>(kotlin.Unit.INSTANCE));
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(filterType, MoreItem.Timeline.INSTANCE)) {
                viewModel.mutableExpired.setValue(new ConsumableEvent<>(kotlin.Unit.INSTANCE));
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(filterType, MoreItem.Order.INSTANCE)) {
                viewModel.mutablePurchased.setValue(new ConsumableEvent<>(kotlin.Unit.INSTANCE));
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(filterType, MoreItem.Ring.INSTANCE)) {
                viewModel.selectFilter(PresentFilterType.RING);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(filterType, MoreItem.Dress.INSTANCE)) {
                viewModel.selectFilter(PresentFilterType.DRESS);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(filterType, MoreItem.Tuxedo.INSTANCE)) {
                viewModel.selectFilter(PresentFilterType.TUXEDO);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(filterType, MoreItem.Hanbok.INSTANCE)) {
                viewModel.selectFilter(PresentFilterType.HANBOK);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(filterType, MoreItem.Landmark.INSTANCE)) {
                viewModel.mutableShowAds.setValue(new ConsumableEvent<>(kotlin.Unit.INSTANCE));
            }
        }
    }

    @Override
    public boolean onFieldChange(final int i, final Object o, final int j) {
        return false;
    }
}
