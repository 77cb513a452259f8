/*
 * Abstract data-binding holder that pairs an image view with a text view, both fixed at
 * construction. The icon drawable and the title string are kept in public fields and given through
 * abstract setters.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dev.lordeza.maru.view.custom.MaruTextView;

public abstract class AbstractIconTitleBinding extends ViewDataBinding {

    public static final int NONE;

    /**
     * Both values may be null, as the setter parameters allow.
     */
    public Drawable icon;

    public String title;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final MaruTextView titleView;

    static {
        NONE = 0;
    }

    public AbstractIconTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView,
                                    MaruTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setIcon(@Nullable Drawable icon);

    public abstract void setTitle(@Nullable String title);

}
