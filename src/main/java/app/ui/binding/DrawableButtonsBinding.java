/*
 * Binds three DrawableTextView buttons to a MoreViewModel so that each tap posts an event on the
 * model. The constructor maps the four layout views, clears their tags, creates one ClickListener
 * per button with source ids 2, 3 and 1, and calls invalidateAll. That call sets dirty bit 2, so
 * the next executeBindings attaches the listeners. A tap reaches onClick, which reads viewModel at
 * that moment, so a model set after binding is still used, and sets a fresh ConsumableEvent on the
 * matching event holder.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ConsumableEvent;
import app.ui.generated.callback.ClickListener;
import app.more.MoreViewModel;

import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.DrawableTextView;

public class DrawableButtonsBinding extends AbstractDrawableButtonsBinding implements ClickListener.ClickHandler {

    /**
     * Bit mask of pending work, read and written under this object's lock; -1 marks every bit
     * dirty until the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1;

    public final ConstraintLayout rootLayout;

    public DrawableButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // Receives the views mapped once from the layout.
    private DrawableButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (DrawableTextView) bindings[2],
                (DrawableTextView) bindings[3],
                (DrawableTextView) bindings[1]);
        this.firstButton.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Source ids route taps in onClick: 3 goes to secondClickEvent, 1 to thirdClickEvent and 2
        // to firstClickEvent.
        this.secondClickListener = new ClickListener(this, 3);
        this.thirdClickListener = new ClickListener(this, 1);
        this.firstClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    public final View.OnClickListener secondClickListener;
    public final View.OnClickListener thirdClickListener;
    public final View.OnClickListener firstClickListener;

    /**
     * Ids other than 1, 2 and 3 are ignored, and with a null viewModel the tap is dropped without
     * posting anything.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        boolean notNull = true;
        if (sourceId != 1) {
            if (sourceId == 2) {
                MoreViewModel moreViewModel = this.viewModel;
                if (moreViewModel == null) {
                    notNull = false;
                }
                if (notNull) {
                    moreViewModel.firstClickEvent.setValue(new ConsumableEvent<>(kotlin.Unit.INSTANCE));
                    return;
                }
                return;
            }
            if (sourceId == 3) {
                MoreViewModel moreViewModel = this.viewModel;
                if (moreViewModel == null) {
                    notNull = false;
                }
                if (notNull) {
                    moreViewModel.secondClickEvent.setValue(new ConsumableEvent<>(kotlin.Unit.INSTANCE));
                    return;
                }
                return;
            }
            return;
        }
        MoreViewModel moreViewModel = this.viewModel;
        if (moreViewModel == null) {
            notNull = false;
        }
        if (notNull) {
            moreViewModel.thirdClickEvent.setValue(new ConsumableEvent<>(kotlin.Unit.INSTANCE));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2 attaches the listeners. setViewModel sets bit 1 alone, which skips this step,
        // and the listeners need no rebinding because they read viewModel when tapped.
        long dirtyFlagsViewModel = dirtyFlags & 2;
        if (dirtyFlagsViewModel != 0) {
            this.firstButton.setOnClickListener(this.firstClickListener);
            this.secondButton.setOnClickListener(this.secondClickListener);
            this.thirdButton.setOnClickListener(this.thirdClickListener);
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * No observable fields are tracked, so this reports no change and never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(MoreViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

}
