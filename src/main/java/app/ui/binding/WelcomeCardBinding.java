/*
 * Binds the welcome card for HomeViewModel. From the summary's user it builds a greeting with the
 * user's name, plus a title and subtitle that depend on whether the wedding date is still ahead of
 * today. From the view model's loggedIn LiveData it shows or hides an icon. Two click listeners
 * route taps back to the view model by source id. Setters, invalidateAll and LiveData changes
 * reported through onFieldChange raise dirty bits, and executeBindings recomputes only the groups
 * whose bits are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import dev.lordeza.maru.R;
import dev.lordeza.maru.data.Summary;
import dev.lordeza.maru.data.User;
import dev.lordeza.maru.view.custom.MaruTextView;

import app.ui.ConsumableEvent;
import app.Extensions;
import app.ui.generated.callback.ClickListener;
import app.ui.base.BaseViewModel;
import app.home.HomeViewModel;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Welcome card. Dirty bits: 1 is loggedIn changing, 2 the summary, 4 the view model and 8 the
 * initial bind. Bits from 0x10 upward record branches taken inside executeBindings().
 */
public class WelcomeCardBinding extends SummaryDetailBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Untagged views are found by id and stored in slots 6 to 8 of the 9-slot array; slots 0
        // to 5 are tagged views.
        sViewsWithIds.put(R.id.welcome_greeting_text, 6);
        sViewsWithIds.put(R.id.welcome_day_background, 7);
        sViewsWithIds.put(R.id.welcome_animation, 8);
    }

    /**
     * All bits start set until invalidateAll replaces them with 8.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener cardClickListener;
    public final View.OnClickListener dismissClickListener;

    public WelcomeCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private WelcomeCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the loggedIn LiveData that executeBindings
        // registers.
        super(bindingComponent, root, 1
                , (LottieAnimationView) bindings[8]
                , (FrameLayout) bindings[7]
                , (MaruTextView) bindings[4]
                , (MaruTextView) bindings[5]
                , (MaruTextView) bindings[6]
                , (MaruTextView) bindings[2]
                , (MaruTextView) bindings[3]
                , (ImageView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        this.iconImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The ids 2 and 1 are the sourceId values handled in onClick.
        cardClickListener = new ClickListener(this, 2);
        dismissClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source 1, the icon, asks the view model to show the verified message. Source 2, the unit
        // text, posts a one-shot event carrying Unit. With no view model, either tap does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                HomeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.welcomeCardEvent.setValue(new ConsumableEvent<>(kotlin.Unit.INSTANCE));
                }
            }
        } else {
            HomeViewModel viewModel = mViewModel;
            if (viewModel != null) {
                BaseViewModel.showMessage$default(viewModel, R.string.home_welcome_card_verified, null, 2, null);
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Keeps only the first-bind bit, which passes both the 0xa and the 0xd masks, so every
            // group is computed.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Summary summary4 = mSummary;
        HomeViewModel viewModel = mViewModel;
        String subtitle = null;
        // Mask 0xa is the summary bit plus the first-bind bit, so a view-model change alone leaves
        // the texts untouched.
        long summaryDirtyFlags = dirtyFlags & 0xaL;
        Long remainDays;
        String greeting;
        boolean isUpcoming;
        String title;

        if (summaryDirtyFlags != 0L) {
            User summaryUser;
            if (summary4 != null) {
                summaryUser = summary4.getUser();
            } else {
                summaryUser = null;
            }
            long summaryUserWedding;
            String summaryUserName;
            if (summaryUser != null) {
                summaryUserWedding = summaryUser.getWedding();
                summaryUserName = summaryUser.getName();
            } else {
                summaryUserWedding = 0L;
                summaryUserName = null;
            }
            Long wedding = summaryUserWedding;
            // today at midnight
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Zeroing hour, minute, second and milliseconds makes the wedding difference count
            // from the start of today, in the device's default time zone.
            calendar.set(Extensions.getYear(calendar), Extensions.getMonth(calendar), Extensions.getDayOfMonth(calendar), 0, 0, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long today = calendar.getTimeInMillis();
            Long remainMillis;
            if (wedding != null) {
                remainMillis = wedding - today;
            } else {
                remainMillis = null;
            }
            // toDays truncates toward zero. A wedding 3.5 days after today's midnight gives 3, one
            // 20 hours ahead gives 0, and one 12 hours past also gives 0. With no user the wedding
            // is 0, so the count is negative.
            remainDays = TimeUnit.MILLISECONDS.toDays(remainMillis != null ? remainMillis.longValue() : 0L);
            greeting = this.valueText.getResources().getString(R.string.home_welcome_card_name, summaryUserName);
            // Only a positive day count is upcoming. A count of 0, including a wedding later
            // today, selects the marriage title and the congratulations subtitle.
            isUpcoming = (remainDays == null ? 0L : remainDays.longValue()) > 0L;
            if (summaryDirtyFlags != 0L) {
                if (isUpcoming) {
                    // Bit 0x80 is read below to decide whether the remaining-days text is
                    // formatted; 0x10, 0x20 and 0x40 only record the choice.
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L;
                }
            }
            title = this.titleText.getResources().getString(isUpcoming ? R.string.wedding : R.string.marriage);
        } else {
            greeting = null;
            remainDays = null;
            title = null;
            isUpcoming = false;
        }

        long loggedInDirtyFlags = dirtyFlags & 0xdL;
        int iconVisibility;
        if (loggedInDirtyFlags != 0L) {
            LiveData viewModelLoggedIn;
            if (viewModel != null) {
                // Registering at slot 0 replaces any earlier LiveData there, so after a view-model
                // change the icon follows the new model's loggedIn.
                viewModelLoggedIn = viewModel.loggedIn;
            } else {
                viewModelLoggedIn = null;
            }
            updateLiveDataRegistration(0, viewModelLoggedIn);
            // A missing view model or an unset value unboxes to false, which hides the icon.
            boolean loggedIn = ViewDataBinding.safeUnbox(viewModelLoggedIn != null ? (Boolean) viewModelLoggedIn.getValue() : null);
            if (loggedInDirtyFlags != 0L) {
                // Bits 512 and 256 only record which visibility branch was taken.
                dirtyFlags |= loggedIn ? 512L : 256L;
            }
            if (!loggedIn) {
                iconVisibility = 8;
            } else {
                iconVisibility = 0;
            }
        } else {
            iconVisibility = 0;
        }

        // Formatted only when bit 0x80 was set above, that is when the wedding is still ahead;
        // with 3 days left, remain2 is formatted with 3.
        String remainText = (dirtyFlags & 0x80L) != 0L
                ? this.subtitleText.getResources().getString(R.string.home_welcome_card_remain2, remainDays)
                : null;
        long textDirtyFlags = 0xaL & dirtyFlags;
        if (textDirtyFlags != 0L) {
            subtitle = !isUpcoming ? this.subtitleText.getResources().getString(R.string.congratulations) : remainText;
        }
        if (textDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.valueText, greeting);
        }
        // Attached only on the first bind. onClick reads mViewModel at click time, so a later
        // setViewModel needs no reattachment.
        if ((8L & dirtyFlags) != 0L) {
            this.unitText.setOnClickListener(cardClickListener);
            this.iconImage.setOnClickListener(dismissClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            this.iconImage.setVisibility(iconVisibility);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only a change at local slot 0 with field id 0 is handled. It sets bit 1 so the next
        // executeBindings re-reads loggedIn, and returning true reports that a rebind is needed.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setSummary(Summary summary) {
        mSummary = summary;
        synchronized (this) {
            // Bit 2 recomputes the title, subtitle and greeting, but it is outside the 0xd mask,
            // so the icon's visibility is left alone.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setViewModel(HomeViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 is only in the 0xd mask: setting the view model re-registers loggedIn and
            // updates the icon, but leaves the texts as they are.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }
}
