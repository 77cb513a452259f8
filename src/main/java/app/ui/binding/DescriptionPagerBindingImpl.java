/*
 * Binds the page-description layout to a PageDescriptionViewModel, showing its title and
 * description LiveData in two text views and sending clicks on a third text view to onActionClick.
 * Every change path marks bits in mDirtyFlags and asks for a rebind, and executeBindings consumes
 * those bits to touch only the affected views. Bits: 0x1 title LiveData, 0x2 description LiveData,
 * 0x4 view model replaced, 0x8 full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import app.ui.BindingAdapters;
import app.ui.generated.callback.ClickListener;
import app.present.PageDescriptionViewModel;
import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.MaruTextView;

public class DescriptionPagerBindingImpl extends OnboardingBindingBase implements ClickListener.ClickHandler {
    /**
     * Views found only by id, with no expression, take array slots 4 to 7; the expression-bearing
     * views use slots 0 to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.desc_indicator, 4);
        sViewsWithIds.put(R.id.desc_scroll, 5);
        sViewsWithIds.put(R.id.desc_pager, 6);
        sViewsWithIds.put(R.id.desc_divider, 7);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final MaruTextView descriptionView3;
    // listeners
    public final View.OnClickListener mCallback4;

    public DescriptionPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The bindings array has 8 entries, one for each view the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DescriptionPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: 0 for the title LiveData, 1 for the description
        // LiveData.
        super(bindingComponent, root, 2
            , (View) bindings[7]
            , (WormDotsIndicator) bindings[4]
            , (ViewPager) bindings[6]
            , (ScrollView) bindings[5]
            , (MaruTextView) bindings[2]
            , (MaruTextView) bindings[1]
            );
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView3 = (MaruTextView) bindings[3];
        this.descriptionView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 1);
        // Runs after the click callback is built, so the initial bit 0x8 pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x8 falls inside both masks 0xd and 0xe, so every
                // binding is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PageDescriptionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // With bit 0x4 set, both the 0xd and the 0xe branches run and re-register the new LiveData
        // objects.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId other than 0 or 1 is not one of this binding's observables and is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelDescription((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(LiveData<Integer> viewModelTitle, int fieldId) {
        // A true result makes the base class request a rebind for the dirty bit just set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(LiveData<Integer> viewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped out under the lock so bits set by callbacks during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Integer> viewModelTitle = null;
        Integer viewModelDescriptionValue = null;
        Integer viewModelTitleValue = null;
        LiveData<Integer> viewModelDescription = null;
        PageDescriptionViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a description change gives flags 0x2, which fails 0xd and passes 0xe, so
            // only the description is re-read.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.description;
                }
                // Registering null when the view model or its description is null stops observing
                // the earlier LiveData.
                updateLiveDataRegistration(1, viewModelDescription);


                if (viewModelDescription != null) {
                    // read viewModel.description.getValue()
                    viewModelDescriptionValue = viewModelDescription.getValue();
                }
            }
        }
        // Bit 0x8 comes only from invalidateAll, so the listener is set once per full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.descriptionView3.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.bindText(this.titleView, viewModelTitleValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdapters.bindText(this.descriptionView, viewModelDescriptionValue);
        }
    }
    /**
     * The local copy keeps the null check and the onActionClick call on the same object even if
     * setViewModel runs concurrently.
     */
    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        PageDescriptionViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onActionClick();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
