/*
 * Binds a page-description layout to a PageDescriptionViewModel: the title and description
 * LiveData values go into two text views, and a click on a third text view calls onActionClick.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose bits are set. Bit 0x1 marks a title change, 0x2 a description change, 0x4 a new view
 * model and 0x8 a full invalidation.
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

public class DescriptionPagerBinding extends OnboardingBindingBase implements ClickListener.ClickHandler {
    /**
     * Maps the ids of views without binding expressions to slots 4 to 7 of the bindings array,
     * after the tagged views in slots 0 to 3.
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
    public final MaruTextView descriptionView2;
    // listeners
    public final View.OnClickListener mCallback4;

    public DescriptionPagerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills an 8-slot array that the private
        // constructor casts slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DescriptionPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slots 0 and 1 for the title and description LiveData.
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
        this.descriptionView2 = (MaruTextView) bindings[3];
        this.descriptionView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 1);
        // The click callback already exists here, so the first pass, which sees bit 0x8, can
        // attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces earlier bits; both 0xd and 0xe contain 0x8, so a full
                // pass rebinds the title, the description and the listener.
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
        // Bit 0x4 lies in both 0xd and 0xe, so a new view model re-reads both texts.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the title LiveData and slot 1 the description, matching the
        // updateLiveDataRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelDescription((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(LiveData<Integer> viewModelTitle, int fieldId) {
        // Returning true tells the base class to schedule a rebind.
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
            // Reading and zeroing in one locked step lets a change during this pass set its bit
            // again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Integer> viewModelTitle = null;
        Integer viewModelDescriptionValue = null;
        Integer viewModelTitleValue = null;
        LiveData<Integer> viewModelDescription = null;
        PageDescriptionViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a title change alone gives flags 0x1; 0x1 & 0xd is nonzero and 0x1 & 0xe is
            // zero, so only the title is re-read.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Runs even with a null view model, so registering null drops the observer on a
                // stale title LiveData.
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
                updateLiveDataRegistration(1, viewModelDescription);


                if (viewModelDescription != null) {
                    // read viewModel.description.getValue()
                    viewModelDescriptionValue = viewModelDescription.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only a full invalidation attaches the listener, since it never changes.
            this.descriptionView2.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.bindText(this.titleView, viewModelTitleValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdapters.bindText(this.descriptionView, viewModelDescriptionValue);
        }
    }
    /**
     * The view model is copied to a local so a concurrent setViewModel cannot null it between the
     * check and the call.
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
