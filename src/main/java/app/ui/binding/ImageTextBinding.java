/*
 * Binds a Drawable to an ImageView and a String to a MaruTextView. setIcon and setTitle store
 * their value, set dirty bit 1 or 2, notify their property id and request a rebind, while
 * invalidateAll sets bit 4 instead. executeBindings then copies and clears the mask under the lock
 * and pushes only the values whose bits are set.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.MaruTextView;

public class ImageTextBinding extends AbstractIconTitleBinding {

    /**
     * Starts at -1, with every bit dirty, until the constructor's invalidateAll sets it to exactly
     * 4.
     */
    public long dirtyFlags = -1;

    public final LinearLayout rootLayout;

    public ImageTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views mapped once from the layout.
    private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (MaruTextView) bindings[2]);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Drawable drawable = this.icon;
        String title = this.title;

        // Bit 4 is in both masks, so a full invalidation refreshes both the icon and the title.
        // After only setTitle the mask is 2, so 2 & 5 = 0 skips the icon and 2 & 6 = 2 sets the
        // title.
        long dirtyFlagsIcon = dirtyFlags & 5;
        long dirtyFlagsTitle = dirtyFlags & 6;

        if (dirtyFlagsIcon != 0) {
            this.iconView.setImageDrawable(drawable);
        }

        if (dirtyFlagsTitle != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setIcon(Drawable drawable) {
        icon = drawable;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

}
