/*
 * Binds the backup screen's views to a BackupViewModel. Four LiveData fields (loading, subtitle,
 * restoreText, textHidden) drive view visibility and text, and three click callbacks push events
 * back into the view model. Each change sets a bit in mDirtyFlags while holding the object's lock.
 * executeBindings takes and clears all the bits at once, then updates only the views whose inputs
 * changed. Each LiveData is registered under a fixed local field id from 0 to 3, and onFieldChange
 * maps a change on that id back to its dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.ConsumableEvent;
import app.ui.generated.callback.ClickListener;
import app.backup.BackupViewModel;
import dev.lordeza.maru.R;
import dev.lordeza.maru.view.backup.BackupFilterType;
import dev.lordeza.maru.view.custom.MaruTextView;

public class BackupBinding extends BackupBaseBinding implements ClickListener.ClickHandler {

    /**
     * Maps view ids that carry no binding expression to their array slots, so mapBindings puts
     * backup_title at index 8 and backup_image at index 9.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backup_title, 8);
        sViewsWithIds.put(R.id.backup_image, 9);
    }

    // Dirty bits: 0x1 loading, 0x2 subtitle, 0x4 restoreText, 0x8 textHidden,
    // 0x10 view model, 0x20 initial binding
    public long mDirtyFlags = -1L;
    /**
     * Created once in the constructor and attached only on the initial pass, when bit 0x20 is set.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    /**
     * The root ScrollView and the progress bar have no field in the base class, so this class
     * keeps them.
     */
    public final ScrollView mboundView0;
    public final ProgressBar mboundView7;

    public BackupBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree and fills a 10-slot array; each view's index
        // comes from its layout tag or from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private BackupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count of 4 matches the four LiveData registrations, ids 0 to 3. Each cast must
        // match the view type at that index in the layout.
        super(bindingComponent, root, 4
                , (ImageView) bindings[1]
                , (MaruTextView) bindings[6]
                , (MaruTextView) bindings[3]
                , (MaruTextView) bindings[2]
                , (LottieAnimationView) bindings[9]
                , (MaruTextView) bindings[4]
                , (MaruTextView) bindings[8]
                , (MaruTextView) bindings[5]
        );
        // Clears each view's tag once mapBindings has located it.
        this.imageView.setTag(null);
        this.backupButton.setTag(null);
        this.backupTitle.setTag(null);
        this.restoreTitle.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.restoreButton.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be
        // looked up from the view.
        root.setTag(R.id.dataBinding, this);
        // The ids given here are the sourceId values that onClick switches on: 1 for the image
        // view, 2 for the restore button, 3 for the backup button.
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // Leaves only bit 0x20 set. Every mask tested in executeBindings includes 0x20, so the
        // first pass computes and applies every view.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are updating sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BackupViewModel viewModel = mViewModel;
        int progressVisibility;
        String viewModelSubtitleGet;
        int textVisibility;
        String viewModelRestoreTextGet;
        int backupButtonVisibility;

        // 0x3f covers all six bits. When none is set, no view model field is read and no view is
        // touched.
        if ((dirtyFlags & 0x3fL) != 0) {
            backupButtonVisibility = View.GONE;

            // Each section's mask is its own bit plus 0x30. For loading, 0x31 is 0x1 | 0x10 |
            // 0x20, so a new view model or the initial pass also re-reads loading.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                }
                // Ties slot 0 to the current loading LiveData, so later changes to it come back
                // through onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, viewModelLoading);

                // safeUnbox turns a null value into false, so with no view model or no value yet
                // the progress bar is GONE.
                boolean loading = safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (loading) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if (!loading) {
                    progressVisibility = View.GONE;
                } else {
                    progressVisibility = View.VISIBLE;
                }
            } else {
                // This placeholder is never applied: the progress bar is only set when 0x31
                // matched, and in that case a real value was computed.
                progressVisibility = 0;
            }
            if ((dirtyFlags & 0x30L) != 0) {
                // filterType is a plain field, not LiveData, so a change to it is seen only when
                // the view model is set again (0x10) or on the initial pass. For example, RESTORE
                // leaves the button at the GONE assigned above.
                boolean isBackup = (viewModel != null ? viewModel.filterType : null) == BackupFilterType.BACKUP;
                if ((dirtyFlags & 0x30L) != 0) {
                    if (isBackup) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if (isBackup) {
                    backupButtonVisibility = View.VISIBLE;
                }
            } else {
                backupButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.subtitle;
                }
                // Slot 1 follows the same pattern for the subtitle. With no view model, the text
                // is set to null.
                updateLiveDataRegistration(1, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.getValue();
                } else {
                    viewModelSubtitleGet = null;
                }
            } else {
                viewModelSubtitleGet = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<String> viewModelRestoreText = null;
                if (viewModel != null) {
                    viewModelRestoreText = viewModel.restoreText;
                }
                updateLiveDataRegistration(2, viewModelRestoreText);

                if (viewModelRestoreText != null) {
                    viewModelRestoreTextGet = viewModelRestoreText.getValue();
                } else {
                    viewModelRestoreTextGet = null;
                }
            } else {
                viewModelRestoreTextGet = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<Boolean> viewModelTextHidden = null;
                if (viewModel != null) {
                    viewModelTextHidden = viewModel.textHidden;
                }
                updateLiveDataRegistration(3, viewModelTextHidden);

                // As with loading, a null value counts as not hidden, so the title and subtitle
                // stay VISIBLE.
                boolean textHidden = safeUnbox(viewModelTextHidden != null ? viewModelTextHidden.getValue() : null);
                if ((dirtyFlags & 0x38L) != 0) {
                    if (textHidden) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if (textHidden) {
                    // INVISIBLE keeps the space of the title and subtitle in the layout, unlike
                    // GONE.
                    textVisibility = View.INVISIBLE;
                } else {
                    textVisibility = View.VISIBLE;
                }
            } else {
                textVisibility = 0;
            }
        } else {
            textVisibility = 0;
            progressVisibility = 0;
            viewModelSubtitleGet = null;
            backupButtonVisibility = 0;
            viewModelRestoreTextGet = null;
        }
        // The listeners read mViewModel only when clicked, so replacing the view model needs no
        // re-attaching.
        if ((dirtyFlags & 0x20L) != 0) {
            this.imageView.setOnClickListener(mCallback1);
            this.backupButton.setOnClickListener(mCallback3);
            this.restoreButton.setOnClickListener(mCallback2);
        }
        // Each view is written only under the same mask that computed its value, so the
        // placeholder zeros and nulls never reach a view.
        if ((dirtyFlags & 0x30L) != 0) {
            this.backupButton.setVisibility(backupButtonVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.backupTitle.setVisibility(textVisibility);
            this.subtitleText.setVisibility(textVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.restoreTitle, viewModelRestoreTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView7.setVisibility(progressVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them; 0x20 alone is enough to redo every
            // section.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 0 loading, 1 subtitle, 2 restoreText, 3
        // textHidden. Any other id returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelSubtitle((LiveData<String>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelRestoreText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelTextHidden((LiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks the loading bit; returning true
        // asks the binding to rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(LiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRestoreText(androidx.lifecycle.MutableLiveData<String> ViewModelRestoreText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTextHidden(LiveData<Boolean> ViewModelTextHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setBackupViewModel(BackupViewModel BackupViewModel) {
        // Bit 0x10 makes the next pass re-read all four LiveData fields and filterType, and
        // re-register the new view model's LiveData in their slots. Property id 16 is notified
        // before the rebind request.
        this.mViewModel = BackupViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // If the view model is null, a click does nothing.
        switch (sourceId) {
            case 1: {
                BackupViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source 1 is the image view.
                    viewModel.notifyClosed();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                BackupViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    androidx.lifecycle.MutableLiveData<ConsumableEvent<BackupFilterType>> viewModelBackupType = viewModel.backupType;

                    // Each restore click posts a new event object carrying RESTORE, so repeated
                    // clicks give distinct values.
                    viewModelBackupType.setValue(
                            new ConsumableEvent<BackupFilterType>(BackupFilterType.RESTORE)
                    );
                }
                break;
            }
            case 3: {
                BackupViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    androidx.lifecycle.MutableLiveData<ConsumableEvent<BackupFilterType>> viewModelBackupType = viewModel.backupType;

                    // Source 3, the backup button, posts BACKUP the same way.
                    viewModelBackupType.setValue(
                            new ConsumableEvent<BackupFilterType>(BackupFilterType.BACKUP)
                    );
                }
                break;
            }
        }
    }
}
