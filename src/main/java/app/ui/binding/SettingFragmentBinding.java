/*
 * Wires click handling for a settings screen with an icon and five rows. The private constructor
 * maps eight views and clears their tags. It then builds six ClickListener objects that each carry
 * a numeric source id and call back into onClick. executeBindings attaches those listeners only
 * after a full invalidation. setClickAction and setState just store values that onClick reads at
 * tap time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ConsumableEvent;
import app.ui.generated.callback.ClickListener;
import app.view.setting.nav.SettingViewModel;

import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.MaruTextView;

/**
 * Binds a settings menu: an icon that runs clickAction, and five rows whose clicks post a
 * ConsumableEvent on the matching SettingViewModel event.
 */
public class SettingFragmentBinding extends AbstractMenuBinding implements ClickListener.ClickHandler {

    /**
     * Maps R.id.setting_title to slot 7, which the private constructor casts to MaruTextView; the
     * view array has 8 slots, 0 to 7.
     */
    public static final SparseIntArray settingIndexes = new SparseIntArray();
    static {
        settingIndexes.put(R.id.setting_title, 7);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 4 before the first
     * pass.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public SettingFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots are filled from binding tags and from the settingIndexes table, which places
        // the view with id setting_title in slot 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, settingIndexes));
    }

    // Receives the views mapped once from the layout.
    private SettingFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slot 0, the ConstraintLayout root, is kept in this class; the other seven go to the
        // parent constructor.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[5],
                (MaruTextView) bindings[7]);
        // The tags served only to find the views, so they are cleared after mapping. Only the root
        // is tagged again, with this binding, under R.id.dataBinding.
        this.iconView.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        this.fourthLayout.setTag(null);
        this.fifthLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // onClick tells sources apart by these numbers: 1 is the icon, 4 the first row, 2 the
        // second, 3 the third, 6 the fourth and 5 the fifth. Rows 1, 4 and 5 do not follow numeric
        // order, so check onClick before renumbering.
        this.iconClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        this.fourthClickListener = new ClickListener(this, 6);
        this.firstClickListener = new ClickListener(this, 4);
        this.fifthClickListener = new ClickListener(this, 5);
        this.thirdClickListener = new ClickListener(this, 3);
        // Called last, so the pass it requests finds all six listener fields assigned.
        invalidateAll();
    }

    public final View.OnClickListener iconClickListener;
    public final View.OnClickListener secondClickListener;
    public final View.OnClickListener fourthClickListener;
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener fifthClickListener;
    public final View.OnClickListener thirdClickListener;

    /**
     * Id 1 runs clickAction, and ids 2 to 6 post an event on state. Both are read at click time. A
     * null clickAction or state drops the click, and unknown ids are ignored.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        // notNull starts true and is cleared when the target looked up is null, so each branch
        // calls only a non-null target.
        boolean notNull = true;
        // Every id other than 1 is handled and returned from inside this block; only id 1 reaches
        // clickAction.
        if (sourceId != 1) {
            if (sourceId == 2) {
                SettingViewModel settingViewModel = this.state;
                if (settingViewModel == null) {
                    notNull = false;
                }
                if (notNull) {
                    // Example: a tap on the second row carries id 2 and posts a new
                    // ConsumableEvent holding Unit on sortEvent, with a fresh event object for
                    // each tap.
                    settingViewModel.sortEvent.setValue(new ConsumableEvent<>(kotlin.Unit.INSTANCE));
                    return;
                }
                return;
            } else if (sourceId == 3) {
                SettingViewModel settingViewModel = this.state;
                if (settingViewModel == null) {
                    notNull = false;
                }
                if (notNull) {
                    // Id 3, the third row, posts on notificationEvent.
                    settingViewModel.notificationEvent.setValue(new ConsumableEvent<>(kotlin.Unit.INSTANCE));
                    return;
                }
                return;
            } else if (sourceId == 4) {
                SettingViewModel settingViewModel = this.state;
                if (settingViewModel == null) {
                    notNull = false;
                }
                if (notNull) {
                    // Id 4 belongs to the first row, so the first row posts on editEvent, not
                    // sortEvent.
                    settingViewModel.editEvent.setValue(new ConsumableEvent<>(kotlin.Unit.INSTANCE));
                    return;
                }
                return;
            } else if (sourceId == 5) {
                SettingViewModel settingViewModel = this.state;
                if (settingViewModel == null) {
                    notNull = false;
                }
                if (notNull) {
                    settingViewModel.licenseEvent.setValue(new ConsumableEvent<>(kotlin.Unit.INSTANCE));
                    return;
                }
                return;
            } else if (sourceId == 6) {
                SettingViewModel settingViewModel = this.state;
                if (settingViewModel == null) {
                    notNull = false;
                }
                if (notNull) {
                    // Id 6 belongs to the fourth row, which posts on termsEvent.
                    settingViewModel.termsEvent.setValue(new ConsumableEvent<>(kotlin.Unit.INSTANCE));
                    return;
                }
                return;
            } else {
                return;
            }
        }
        // Read into a local once, so the null check and the call see the same value.
        kotlin.jvm.functions.Function0 action = this.clickAction;
        if (action == null) {
            notNull = false;
        }
        if (notNull) {
            action.invoke();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Take and clear the flags under the lock, so a setter that runs during this pass marks a
        // new pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 4, from invalidateAll, attaches the listeners. setClickAction (bit 1) and
        // setState (bit 2) just store values that the listeners read when clicked.
        long dirtyFlagsAction = dirtyFlags & 4;
        if (dirtyFlagsAction != 0) {
            this.iconView.setOnClickListener(this.iconClickListener);
            this.firstLayout.setOnClickListener(this.firstClickListener);
            this.secondLayout.setOnClickListener(this.secondClickListener);
            this.thirdLayout.setOnClickListener(this.thirdClickListener);
            this.fourthLayout.setOnClickListener(this.fourthClickListener);
            this.fifthLayout.setOnClickListener(this.fifthClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass runs, and again after any setter or
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 matches the mask in executeBindings, so this reattaches all six listeners.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so no field changes arrive to handle.
        return false;
    }

    @Override
    public void setClickAction(kotlin.jvm.functions.Function0 clickAction) {
        this.clickAction = clickAction;
        synchronized (this) {
            // Bit 1 is recorded, but no mask in executeBindings tests it, so the pass this
            // requests leaves the views as they are.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setState(SettingViewModel state) {
        this.state = state;
        synchronized (this) {
            // Bit 2 likewise changes no view; onClick reads the new state on the next tap.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

}
