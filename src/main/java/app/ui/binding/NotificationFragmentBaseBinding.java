/*
 * Declares the icon, the three divider views and the NotificationViewModel slot used by the
 * notification settings binding. The subclass maps its views and passes them positionally to the
 * constructor. Its setSettingsViewModel stores the model in mViewModel, where its listeners and
 * bindings read it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.core.ui.screen.notification.NotificationViewModel;
import dev.lordeza.maru.view.custom.MaruTextView;

/**
 * Holds the settings screen views that NotificationFragmentBinding updates through setSettingsViewModel.
 */
public abstract class NotificationFragmentBaseBinding extends ViewDataBinding {

    /**
     * Always 0, assigned once in the static block.
     */
    public static final int NONE;

    static {
        NONE = 0;
    }

    public final View dividerBottom;
    public final View dividerMiddle;
    public final View dividerTop;
    public final ImageView icon;
    /**
     * Starts null. While it is null, the subclass ignores icon clicks and toggle write-backs and
     * shows every toggle as off.
     */
    public NotificationViewModel mViewModel;

    /**
     * noticeDivider1, 2 and 3 become dividerTop, dividerMiddle and dividerBottom in that order.
     * Callers pass them positionally, so argument order decides which view each field refers to.
     */
    public NotificationFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, View noticeDivider1, View noticeDivider2, View noticeDivider3
        , MaruTextView noticeTitle, MaruTextView notificationTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.dividerTop = noticeDivider1;
        this.dividerMiddle = noticeDivider2;
        this.dividerBottom = noticeDivider3;
    }

    public abstract void setSettingsViewModel(NotificationViewModel NotificationViewModel);
}
