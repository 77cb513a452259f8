/*
 * Holds typed references to the backup screen's views and to the view model they show, and leaves
 * the binding logic to a subclass that implements setBackupViewModel. The constructor receives
 * views already located in the inflated layout and keeps six of them as public final fields. The
 * backupImage and titleText arguments are not stored. inflate builds an instance from the
 * backup_fragment layout with the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.backup.BackupViewModel;
import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.MaruTextView;

public abstract class BackupBaseBinding extends ViewDataBinding {

    /**
     * NONE is assigned in a static initializer, so it is not a compile-time constant and callers
     * read the field rather than an inlined value.
     */
    public static final int NONE;

    static {
        NONE = 0;
    }

    public final MaruTextView backupButton;
    public final MaruTextView backupTitle;
    public final ImageView imageView;
    public final MaruTextView restoreButton;
    public final MaruTextView restoreTitle;
    public final MaruTextView subtitleText;
    /**
     * Not final and not set in this class, so it is null until a subclass setter assigns it; click
     * handling and binding passes read it at the moment they run.
     */
    public BackupViewModel mViewModel;

    public BackupBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, MaruTextView backupButton, MaruTextView backupTitle
        , MaruTextView restoreTitle, LottieAnimationView backupImage, MaruTextView subtitleText
        , MaruTextView titleText, MaruTextView restoreButton) {
        // The local field count sizes the slots that observable fields can be registered under by
        // index in a subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.backupButton = backupButton;
        this.backupTitle = backupTitle;
        this.restoreTitle = restoreTitle;
        this.subtitleText = subtitleText;
        this.restoreButton = restoreButton;
    }

    public abstract void setBackupViewModel(BackupViewModel BackupViewModel);

    /** Inflates backup_fragment and binds it. */
    public static BackupBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.backup_fragment, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
