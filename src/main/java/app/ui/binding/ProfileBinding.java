/*
 * Abstract data-binding base for a profile-style layout. It copies twenty-one of its twenty-six
 * view arguments (icons, dividers, text views and a progress bar) into final fields. It also holds
 * an InputViewModel slot that a concrete subclass assigns in setViewModel and reads when binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import dev.lordeza.maru.view.custom.MaruTextView;

import app.input.InputViewModel;

public abstract class ProfileBinding extends ViewDataBinding {
    public static final int ZERO;
    public InputViewModel mViewModel;
    public final ImageView imageIcon;
    public final ImageView avatarIcon;
    public final ImageView arrowIcon;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final ImageView badgeIcon;
    public final ImageView actionIcon;
    public final MaruTextView captionText;
    public final MaruTextView detailText;
    public final MaruTextView extraText;
    public final MaruTextView footerText;
    public final MaruTextView labelText;
    public final MaruTextView noteText;
    public final MaruTextView statusText;
    public final MaruTextView subtitleText;
    public final MaruTextView titleText;
    public final MaruTextView valueText;
    public final View dividerTop;
    public final View dividerMiddle;
    public final View dividerBottom;
    public final ProgressBar progressBar;

    static {
        ZERO = 0;
    }

    /**
     * Views arrive by position in the order the generated layout uses. Many neighbouring
     * parameters share a type, so a caller that swaps two of them still compiles but wires the
     * wrong view to the field.
     */
    public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageIcon
        , View dividerTop
        , View dividerMiddle
        , View dividerBottom
        , ImageView arrowIcon
        , ImageView actionIcon
        , MaruTextView titleText
        , android.widget.LinearLayout loadingLayout
        , ProgressBar progressBar
        , ImageView iconLeft
        , ImageView iconRight
        , MaruTextView labelText
        , android.widget.LinearLayout loadedLayout
        , MaruTextView valueText
        , MaruTextView subtitleText
        , MaruTextView detailText
        , MaruTextView secondaryNoteText
        , MaruTextView footerText
        , MaruTextView extraText
        , android.widget.LinearLayout extraLayout
        , MaruTextView statusText
        , MaruTextView captionText
        , ImageView badgeIcon
        , ImageView avatarIcon
        , MaruTextView statusTextRight
        , android.widget.LinearLayout statusLayout
    ) {
        // The local field count tells the base binding how many observable fields a subclass may
        // register for change tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageIcon = imageIcon;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.arrowIcon = arrowIcon;
        this.actionIcon = actionIcon;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.labelText = labelText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.extraText = extraText;
        this.statusText = statusText;
        this.captionText = captionText;
        this.badgeIcon = badgeIcon;
        this.avatarIcon = avatarIcon;
        // The noteText field is filled from the statusTextRight argument, not from
        // secondaryNoteText.
        this.noteText = statusTextRight;
    }

    public abstract void setViewModel(InputViewModel viewModel);
}
