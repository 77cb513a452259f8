/*
 * Base binding for a list item layout that keeps its divider view and label text view as public
 * fields and passes the rest to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dev.lordeza.maru.view.custom.MaruTextView;

public abstract class ItemBaseBinding extends ViewDataBinding {

    public final View divider;
    public final MaruTextView label;

    public ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider, MaruTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.label = label;
    }

}
