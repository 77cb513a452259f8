/*
 * Abstract binding base for a list item with an icon and two vertical texts; it holds the bound
 * NumberItem and its index, and the concrete binding supplies setItem and setIndex.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.main.core.ui.officiate.NumberItem;
import dev.lordeza.maru.view.custom.VerticalTextView;

public abstract class VerticalTextBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final ImageView icon;
    public final VerticalTextView topText;
    public final VerticalTextView bottomText;
    /**
     * Boxed, so an index that was never set is null rather than 0.
     */
    public Integer index;
    public NumberItem item;

    static {
        DEFAULT_VALUE = 0;
    }

    public VerticalTextBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView icon,
            VerticalTextView topText,
            VerticalTextView bottomText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.topText = topText;
        this.bottomText = bottomText;
    }

    public abstract void setItem(NumberItem Item);

    public abstract void setIndex(Integer Index);
}
