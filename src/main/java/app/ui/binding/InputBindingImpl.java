/*
 * Binds a layout to InputViewModel and forwards taps on twelve views to the model. Nine LiveData
 * values are observed through slots 0 to 8, and onFieldChange turns a change into one bit of
 * mDirtyFlags; setViewModel and invalidateAll add bits 512 and 1024. executeBindings reads the
 * flags and derives extra bits from the selected party value. It then loads only the drawables and
 * colors those bits call for and updates the matching views. Taps go through ClickListener objects
 * carrying ids 1 to 12 into onClick, which reads the current model at that moment. An included
 * banner binding shares the model, lifecycle owner, invalidation and execution pass.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.input.AmountUnit;
import app.input.CompleteInputAction;
import app.input.InputViewModel;
import app.input.Party;
import app.ui.generated.callback.ClickListener;
import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.MaruTextView;

public class InputBindingImpl extends ProfileBinding implements ClickListener.ClickHandler {

    /**
     * Slot 2 (containerLayout) holds the woozoora_banner include, whose binding is placed in slot
     * 20.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions, mapped to slots 21 to 28 so mapBindings still
     * hands them to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    // views
    public final ConstraintLayout containerLayout;
    public final LinearLayout rootLayout;
    // include
    public final WoozooraBannerBinding bannerBinding;
    // listener
    public final View.OnClickListener resetClick;
    /**
     * One listener per tappable view, each a ClickListener tagged with the id that onClick
     * switches on.
     */
    public final View.OnClickListener husbandIncrementClick;
    public final View.OnClickListener husbandDecrementClick;
    public final View.OnClickListener wifeIncrementClick;
    public final View.OnClickListener wifeDecrementClick;
    public final View.OnClickListener remainIncrementClick;
    public final View.OnClickListener remainDecrementClick;
    public final View.OnClickListener tenThousandClick;
    public final View.OnClickListener hundredThousandClick;
    public final View.OnClickListener oneMillionClick;
    public final View.OnClickListener tenMillionClick;
    public final View.OnClickListener submitClick;
    /**
     * Bits 1 to 256 follow LiveData slots 0 to 8 (normalBackground, loading, selectedBackground,
     * caption, title, label, selectedParty, subtitle, detail). 512 marks a new view model and 1024
     * a full rebind; higher bits are derived only inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        // 29 is the total slot count, 0 to 28, which mapBindings below uses as well.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(2, new String[]{"woozoora_banner"},
                new int[]{20},
                new int[]{R.layout.woozoora_banner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_husband_parent, 21);
        sViewsWithIds.put(R.id.input_divider1, 22);
        sViewsWithIds.put(R.id.input_wife_parent, 23);
        sViewsWithIds.put(R.id.input_divider2, 24);
        sViewsWithIds.put(R.id.input_remain_parent, 25);
        sViewsWithIds.put(R.id.input_divider3, 26);
        sViewsWithIds.put(R.id.input_unit_desc, 27);
        sViewsWithIds.put(R.id.input_unit_parent, 28);
    }

    public InputBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 29, sIncludes, sViewsWithIds));
    }

    private InputBindingImpl(DataBindingComponent component,
                             View root,
                             Object[] bindings) {
        // The 9 is the number of observed LiveData slots, matching onFieldChange cases 0 to 8; the
        // remaining arguments hand each mapped view to the superclass fields.
        super(component,
                root,
                9,
                (ImageView) bindings[1],
                (View) bindings[22],
                (View) bindings[24],
                (View) bindings[26],
                (ImageView) bindings[6],
                (ImageView) bindings[7],
                (MaruTextView) bindings[5],
                (LinearLayout) bindings[21],
                (ProgressBar) bindings[19],
                (ImageView) bindings[12],
                (ImageView) bindings[13],
                (MaruTextView) bindings[11],
                (LinearLayout) bindings[25],
                (MaruTextView) bindings[18],
                (MaruTextView) bindings[4],
                (MaruTextView) bindings[3],
                (MaruTextView) bindings[27],
                (MaruTextView) bindings[15],
                (MaruTextView) bindings[16],
                (LinearLayout) bindings[28],
                (MaruTextView) bindings[17],
                (MaruTextView) bindings[14],
                (ImageView) bindings[9],
                (ImageView) bindings[10],
                (MaruTextView) bindings[8],
                (LinearLayout) bindings[23]);
        // Clears the tags mapBindings used to find each bound view.
        this.imageIcon.setTag(null);
        this.arrowIcon.setTag(null);
        this.actionIcon.setTag(null);
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.footerText.setTag(null);
        this.extraText.setTag(null);
        this.statusText.setTag(null);
        this.noteText.setTag(null);
        this.badgeIcon.setTag(null);
        this.avatarIcon.setTag(null);
        this.captionText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[2];
        this.containerLayout.setTag(null);
        this.bannerBinding = (WoozooraBannerBinding) bindings[20];
        // Makes this binding the container of the banner binding.
        setContainedBinding(this.bannerBinding);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);

        // These numbers are the ids onClick switches on, 1 to 12, and they must stay unique.
        // The listeners are built before invalidateAll so that the first pass has them to attach.
        this.husbandIncrementClick = new ClickListener(this, 2);
        this.husbandDecrementClick = new ClickListener(this, 3);
        this.wifeIncrementClick = new ClickListener(this, 4);
        this.wifeDecrementClick = new ClickListener(this, 5);
        this.remainIncrementClick = new ClickListener(this, 6);
        this.remainDecrementClick = new ClickListener(this, 7);
        this.tenThousandClick = new ClickListener(this, 8);
        this.hundredThousandClick = new ClickListener(this, 9);
        this.oneMillionClick = new ClickListener(this, 10);
        this.tenMillionClick = new ClickListener(this, 11);
        this.submitClick = new ClickListener(this, 12);
        this.resetClick = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Dispatches a tap by the listener id given at construction. Each case reads mViewModel at
     * click time, so a tap while no model is set does nothing. Ids 2 to 7 step a party up or down,
     * 8 to 11 add an amount unit, 12 submits and 1 calls notifyClosed.
     */
    @Override
    public final void onClick(int viewId, View view) {
        final InputViewModel model;
        final Party husband = Party.HUSBAND;
        final Party wife = Party.WIFE;
        final Party remain = Party.REMAIN;
        switch (viewId) {
            case 2: {
                model = mViewModel;
                if (model != null) model.increment(husband);
                break;
            }
            case 3: {
                model = mViewModel;
                if (model != null) model.decrement(husband);
                break;
            }
            case 4: {
                model = mViewModel;
                if (model != null) model.increment(wife);
                break;
            }
            case 5: {
                model = mViewModel;
                if (model != null) model.decrement(wife);
                break;
            }
            case 6: {
                model = mViewModel;
                if (model != null) model.increment(remain);
                break;
            }
            case 7: {
                model = mViewModel;
                if (model != null) model.decrement(remain);
                break;
            }
            case 8: {
                model = mViewModel;
                if (model != null) model.addAmount(AmountUnit.TEN_THOUSAND);
                break;
            }
            case 9: {
                model = mViewModel;
                if (model != null) model.addAmount(AmountUnit.HUNDRED_THOUSAND);
                break;
            }
            case 10: {
                model = mViewModel;
                if (model != null) model.addAmount(AmountUnit.ONE_MILLION);
                break;
            }
            case 11: {
                model = mViewModel;
                if (model != null) model.addAmount(AmountUnit.TEN_MILLION);
                break;
            }
            case 12: {
                model = mViewModel;
                if (model != null) {
                    String taskId = model.taskId;
                    // Submitting without a task id returns before the loading state is touched, so
                    // no job starts.
                    if (taskId == null) {
                        return;
                    }
                    // setValue must run on the main thread, where click callbacks arrive. The job
                    // is launched in the model's viewModelScope, so it is cancelled once the model
                    // is cleared.
                    model.loadingSource.setValue(Boolean.TRUE);
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                            kotlinx.coroutines.CoroutineStart.DEFAULT, new CompleteInputAction(model, taskId, null));
                }
                break;
            }
            case 1: {
                model = mViewModel;
                if (model != null) model.notifyClosed();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a change reported during this pass
        // sets fresh bits for a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String label = null;
        String title = null;
        String subtitle = null;
        String caption = null;
        String detail = null;
        int partyId = 0;
        int loadingVisibility = 0;
        Drawable normalBackground = null;
        Drawable selectedBackground = null;
        int selectedColorRes = 0;
        int normalColorRes = 0;
        int selectedColor = 0;
        int normalColor = 0;
        Drawable backgroundFooterText = null;
        Drawable backgroundExtraText = null;
        Drawable backgroundStatusText = null;
        Drawable backgroundNoteText = null;

        final InputViewModel model = mViewModel;

        boolean modelSelectedParty1 = false;
        boolean modelSelectedParty2 = false;
        boolean modelSelectedParty3 = false;
        boolean modelSelectedParty4 = false;
        int colorFooterText = 0;
        int colorExtraText = 0;
        int colorStatusText = 0;
        int colorNoteText = 0;
        // 2047 covers bits 1 to 1024, every source bit. Each inner mask also contains 512 and
        // 1024, so a new model or a full rebind reads every value.
        if ((dirtyFlags & 2047L) != 0) {
            if ((dirtyFlags & 1538L) != 0) {
                LiveData<Boolean> loadingModelData = null;
                if (model != null) {
                    loadingModelData = model.loading;
                }
                updateLiveDataRegistration(1, loadingModelData);
                boolean loading = safeUnbox(loadingModelData != null ? loadingModelData.getValue() : null);
                if ((dirtyFlags & 1538L) != 0) {
                    dirtyFlags |= loading ? 268435456L : 134217728L;
                }
                // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
                loadingVisibility = loading ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 1544L) != 0) {
                LiveData<String> captionModelData = null;
                if (model != null) {
                    captionModelData = model.caption;
                }
                updateLiveDataRegistration(3, captionModelData);
                caption = captionModelData != null ? captionModelData.getValue() : null;
            }
            if ((dirtyFlags & 1552L) != 0) {
                LiveData<String> titleModelData = null;
                if (model != null) {
                    titleModelData = model.title;
                }
                updateLiveDataRegistration(4, titleModelData);
                title = titleModelData != null ? titleModelData.getValue() : null;
            }
            if ((dirtyFlags & 1568L) != 0) {
                LiveData<String> labelModelData = null;
                if (model != null) {
                    labelModelData = model.label;
                }
                updateLiveDataRegistration(5, labelModelData);
                label = labelModelData != null ? labelModelData.getValue() : null;
            }
            // 1605 adds bits 1 and 4 to selectedParty's own mask. A change in either background
            // source therefore re-reads the party, so the derived bits below exist to decide which
            // drawables to load.
            if ((dirtyFlags & 1605L) != 0) {
                LiveData<Integer> selectedPartyModelData = null;
                if (model != null) {
                    selectedPartyModelData = model.selectedParty;
                }
                updateLiveDataRegistration(6, selectedPartyModelData);
                // A null or unset value unboxes to 0, which marks noteText as the selected view.
                partyId = safeUnbox(selectedPartyModelData != null ? selectedPartyModelData.getValue() : null);
                // Values 1, 2, 3 and 0 select footerText, extraText, statusText and noteText; any
                // other value selects none of them.
                modelSelectedParty1 = partyId == 1;
                modelSelectedParty2 = partyId == 2;
                modelSelectedParty3 = partyId == 3;
                modelSelectedParty4 = partyId == 0;
                if ((dirtyFlags & 1605L) != 0) {
                    // Each view gets two derived bits: one under 1605 for its background and one
                    // under 1600 for its text color. Each is a true bit if that view is selected
                    // and a false bit otherwise. Example: partyId 2 sets 65536 and 1048576 for
                    // extraText and the false bits for the other three.
                    dirtyFlags |= modelSelectedParty2 ? 65536L : 32768L;
                }
                if ((dirtyFlags & 1600L) != 0) {
                    dirtyFlags |= modelSelectedParty2 ? 1048576L : 524288L;
                }
                if ((dirtyFlags & 1600L) != 0) {
                    dirtyFlags |= modelSelectedParty4 ? 4096L : 2048L;
                }
                if ((dirtyFlags & 1605L) != 0) {
                    dirtyFlags |= modelSelectedParty4 ? 67108864L : 33554432L;
                }
                if ((dirtyFlags & 1600L) != 0) {
                    dirtyFlags |= modelSelectedParty3 ? 16384L : 8192L;
                }
                if ((dirtyFlags & 1605L) != 0) {
                    dirtyFlags |= modelSelectedParty3 ? 16777216L : 8388608L;
                }
                if ((dirtyFlags & 1600L) != 0) {
                    dirtyFlags |= modelSelectedParty1 ? 262144L : 131072L;
                }
                if ((dirtyFlags & 1605L) != 0) {
                    dirtyFlags |= modelSelectedParty1 ? 4194304L : 2097152L;
                }
            }
            if ((dirtyFlags & 1664L) != 0) {
                LiveData<String> subtitleModelData = null;
                if (model != null) {
                    subtitleModelData = model.subtitle;
                }
                updateLiveDataRegistration(7, subtitleModelData);
                subtitle = subtitleModelData != null ? subtitleModelData.getValue() : null;
            }
            if ((dirtyFlags & 1792L) != 0) {
                LiveData<String> detailModelData = null;
                if (model != null) {
                    detailModelData = model.detail;
                }
                updateLiveDataRegistration(8, detailModelData);
                detail = detailModelData != null ? detailModelData.getValue() : null;
            }
        }
        // 44072960 is the sum of the four false background bits (32768, 33554432, 8388608,
        // 2097152), so the normal drawable is loaded only when some view will show it. Example:
        // partyId 2 sets 33554432, so it loads.
        if ((dirtyFlags & 44072960L) != 0) {
            LiveData<Integer> normalBackgroundModelData = null;
            if (model != null) {
                normalBackgroundModelData = model.normalBackground;
            }
            // Slot 0 is registered only in a pass that reaches this block.
            updateLiveDataRegistration(0, normalBackgroundModelData);
            int normalBackgroundRes = safeUnbox(normalBackgroundModelData != null ? normalBackgroundModelData.getValue() : null);
            Context context = getRoot().getContext();
            normalBackground = androidx.core.content.ContextCompat.getDrawable(context, normalBackgroundRes);
        }
        // 88145920 sums the four true background bits (65536, 67108864, 16777216, 4194304). With a
        // partyId outside 0 to 3 none is set, and selectedBackground stays null, which no view
        // then uses.
        if ((dirtyFlags & 88145920L) != 0) {
            LiveData<Integer> selectedBackgroundModelData = null;
            if (model != null) {
                selectedBackgroundModelData = model.selectedBackground;
            }
            updateLiveDataRegistration(2, selectedBackgroundModelData);
            int selectedBackgroundRes = safeUnbox(selectedBackgroundModelData != null ? selectedBackgroundModelData.getValue() : null);
            Context context = getRoot().getContext();
            selectedBackground = androidx.core.content.ContextCompat.getDrawable(context, selectedBackgroundRes);
        }
        // 1331200 sums the true color bits (1048576, 4096, 16384, 262144). The color id is a plain
        // field rather than LiveData, so it is re-read only in a pass whose flags reach this
        // block.
        if ((dirtyFlags & 1331200L) != 0) {
            if (model != null) {
                selectedColorRes = model.selectedColorRes;
            }
            selectedColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), selectedColorRes);
        }
        // 665600 sums the false color bits (524288, 2048, 8192, 131072).
        if ((dirtyFlags & 665600L) != 0) {
            if (model != null) {
                normalColorRes = model.normalColorRes;
            }
            normalColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), normalColorRes);
        }
        // Each unit view gets the selected color if it matches partyId and the normal color
        // otherwise. With partyId 2 only extraText gets selectedColor.
        if ((dirtyFlags & 1600L) != 0) {
            if (modelSelectedParty1) {
                colorFooterText = selectedColor;
            } else {
                colorFooterText = normalColor;
            }
            if (modelSelectedParty2) {
                colorExtraText = selectedColor;
            } else {
                colorExtraText = normalColor;
            }
            if (modelSelectedParty3) {
                colorStatusText = selectedColor;
            } else {
                colorStatusText = normalColor;
            }
            if (modelSelectedParty4) {
                colorNoteText = selectedColor;
            } else {
                colorNoteText = normalColor;
            }
        }
        // Same choice for backgrounds, using the drawables loaded above under the 1605 mask.
        if ((dirtyFlags & 1605L) != 0) {
            if (modelSelectedParty1) {
                backgroundFooterText = selectedBackground;
            } else {
                backgroundFooterText = normalBackground;
            }
            if (modelSelectedParty2) {
                backgroundExtraText = selectedBackground;
            } else {
                backgroundExtraText = normalBackground;
            }
            if (modelSelectedParty3) {
                backgroundStatusText = selectedBackground;
            } else {
                backgroundStatusText = normalBackground;
            }
            if (modelSelectedParty4) {
                backgroundNoteText = selectedBackground;
            } else {
                backgroundNoteText = normalBackground;
            }
        }
        // Only a full rebind attaches listeners. A new view model needs no reattaching, because
        // onClick reads mViewModel at click time.
        if ((dirtyFlags & 1024L) != 0) {
            // Ids follow the constructor. noteText adds ten thousand, footerText a hundred
            // thousand, extraText one million and statusText ten million; valueText submits and
            // imageIcon calls notifyClosed.
            this.imageIcon.setOnClickListener(this.resetClick);
            this.arrowIcon.setOnClickListener(this.husbandIncrementClick);
            this.actionIcon.setOnClickListener(this.husbandDecrementClick);
            this.iconLeft.setOnClickListener(this.remainIncrementClick);
            this.iconRight.setOnClickListener(this.remainDecrementClick);
            this.valueText.setOnClickListener(this.submitClick);
            this.footerText.setOnClickListener(this.hundredThousandClick);
            this.extraText.setOnClickListener(this.oneMillionClick);
            this.statusText.setOnClickListener(this.tenMillionClick);
            this.noteText.setOnClickListener(this.tenThousandClick);
            this.badgeIcon.setOnClickListener(this.wifeIncrementClick);
            this.avatarIcon.setOnClickListener(this.wifeDecrementClick);
        }
        if ((dirtyFlags & 1552L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 1538L) != 0) {
            this.progressBar.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 1568L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, label);
        }
        if ((dirtyFlags & 1664L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 1792L) != 0) {
            TextViewBindingAdapter.setText(this.detailText, detail);
        }
        // Backgrounds use 1605 because their drawables have observed sources. Colors come from
        // unobserved fields, so their 1600 mask leaves out bits 1 and 4.
        if ((dirtyFlags & 1605L) != 0) {
            this.footerText.setBackground(backgroundFooterText);
            this.extraText.setBackground(backgroundExtraText);
            this.statusText.setBackground(backgroundStatusText);
            this.noteText.setBackground(backgroundNoteText);
        }
        if ((dirtyFlags & 1600L) != 0) {
            this.footerText.setTextColor(colorFooterText);
            this.extraText.setTextColor(colorExtraText);
            this.statusText.setTextColor(colorStatusText);
            this.noteText.setTextColor(colorNoteText);
        }
        if ((dirtyFlags & 1544L) != 0) {
            TextViewBindingAdapter.setText(this.captionText, caption);
        }

        // The banner gets the model only on a new model or a full rebind. executeBindingsOn then
        // runs the banner's own pending bindings in this same pass, after the model is set.
        if ((dirtyFlags & 1536L) != 0) {
            this.bannerBinding.setViewModel(model);
        }
        executeBindingsOn(bannerBinding);
    }

    /**
     * Slot n sets bit 2^n for slots 0 to 8. Returning true makes the base class schedule a rebind,
     * and an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId,
                                 Object object,
                                 int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeModelNormalBackground((LiveData< Integer >) object, fieldId);
            }
            case 1: {
                return onChangeModelLoading((LiveData< Boolean >) object, fieldId);
            }
            case 2: {
                return onChangeModelSelectedBackground((LiveData< Integer >) object, fieldId);
            }
            case 3: {
                return onChangeModelCaption((LiveData<String>) object, fieldId);
            }
            case 4: {
                return onChangeModelTitle((LiveData< String >) object, fieldId);
            }
            case 5: {
                return onChangeModelLabel((LiveData< String >) object, fieldId);
            }
            case 6: {
                return onChangeModelSelectedParty((LiveData< Integer >) object, fieldId);
            }
            case 7: {
                return onChangeModelSubtitle((LiveData< String >) object, fieldId);
            }
            case 8: {
                return onChangeModelDetail((LiveData< String >) object, fieldId);
            }
        }
        return false;
    }

    // field id 0 stands for a change of all properties
    private boolean onChangeModelNormalBackground(LiveData< Integer > object, int fieldId) {
        // Only field id 0 marks the value dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLoading(LiveData< Boolean > object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelSelectedBackground(LiveData< Integer > object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelCaption(LiveData< String > object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTitle(LiveData< String > object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLabel(LiveData< String > object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelSelectedParty(LiveData< Integer > object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelSubtitle(LiveData< String > object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelDetail(LiveData< String > object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the banner counts as pending here; it is checked outside this binding's
        // lock.
        if (bannerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1024 alone is enough since every source mask includes it. The banner is
            // invalidated too, so its views refresh when executeBindingsOn runs it.
            mDirtyFlags = 1024L;
        }
        bannerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the banner's LiveData observers follow the same lifecycle.
        bannerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(InputViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // Bit 512 is in every source mask, so the next pass reads every value from the new
            // model and registers its LiveData. It also hands the model to the banner through the
            // 1536 check.
            mDirtyFlags |= 512L;
        }

        notifyPropertyChanged(16);
        requestRebind();
    }
}
