/*
 * Binds the register welcome screen: it draws two fixed texts from string resources and routes two
 * click targets to an IntroViewModel. One text is underlined and the other has its first two
 * characters styled. The views are passed to TopBannerBaseBinding, which keeps the ones this class
 * reads later. Setting the banner model only sets bit 0x1, which executeBindings ignores. All
 * drawing happens on a full rebind (bit 0x2), and the model is read again when a click arrives.
 * onClick picks the action by the callback id each listener was built with.
 */
package app.ui.binding;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.MaruTextView;

import app.ui.ConsumableEvent;
import app.ui.generated.callback.ClickListener;
import app.intro.IntroViewModel;

/**
 * Implementation of {@link TopBannerBaseBinding} for the register welcome layout.
 */
public class RegisterWelcomeBinding extends TopBannerBaseBinding
    implements ClickListener.ClickHandler {

    /**
     * Views found by resource id rather than by binding tag, each keyed to its slot in the
     * seven-entry array that mapBindings returns.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final View.OnClickListener backClickListener;

    @NonNull
    public final View.OnClickListener loginClickListener;
    public long mDirtyFlags;

    /**
     * Collects seven views: slots 4 to 6 come by id through sViewsWithIds and the rest come from
     * the layout's binding tags. The array then goes to the private constructor.
     */
    public RegisterWelcomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 7, null, RegisterWelcomeBinding.sViewsWithIds));
    }

    private RegisterWelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the MotionLayout root and slot 5 is the divider. Slots 1, 3 and 2 become
        // titleText, subtitleText and helloText in the base class.
        super(
            bindingComponent, root, 0,
            (MaruTextView) bindings[6],
            (MotionLayout) bindings[0],
            (View) bindings[5],
            (MaruTextView) bindings[1],
            (MaruTextView) bindings[3],
            (MaruTextView) bindings[4],
            (MaruTextView) bindings[2]
        );
        // Every bit is set until invalidateAll narrows the field to 0x2.
        this.mDirtyFlags = -1L;
        this.motionLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.helloText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Callback id 2 marks the back target and id 1 the login target, and onClick tells them
        // apart by this number.
        this.backClickListener = new ClickListener(this, 2);
        this.loginClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit, the only bit executeBindings acts on.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // This block sets only fixed text and listeners, so it runs only on a full rebind, and
        // setBannerModel alone leaves the views untouched.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.titleText.setOnClickListener(this.loginClickListener);
            final MaruTextView titleText = this.titleText;
            final String string = titleText.getResources().getString(R.string.restore);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titleText, "view");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string, "text");
            final SpannableStringBuilder dst = new SpannableStringBuilder();
            final UnderlineSpan underline = new UnderlineSpan();
            // n is the builder's length before the append, which is 0 here, so the underline
            // covers the whole restore string.
            final int n = dst.length();
            dst.append((CharSequence) string);
            dst.setSpan(underline, n, dst.length(), 17);
            titleText.setText(dst);
            this.subtitleText.setOnClickListener(this.backClickListener);
            final MaruTextView helloText = this.helloText;
            final String string2 = helloText.getResources().getString(R.string.register_welcome);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(helloText, "view");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string2, "text");
            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spannableStringBuilder, "<this>");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spannableStringBuilder, "$this$bold");
            spannableStringBuilder.append((CharSequence) string2);
            // Styles characters 0 and 1 of the welcome string; the string needs at least two
            // characters or setSpan throws.
            spannableStringBuilder.setSpan(new StyleSpan(1), 0, 2, 33);
            helloText.setText(spannableStringBuilder);
        }
    }

    @Override
    public void setBannerModel(@Nullable final IntroViewModel bannerModel) {
        this.bannerModel = bannerModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int n, final View view) {
        if (n != 1) {
            if (n == 2) {
                final IntroViewModel bannerModel = this.bannerModel;
                final boolean b = bannerModel != null;
                if (b) {
                    bannerModel.mutableNavigation.setValue(new ConsumableEvent<>(kotlin.Unit.INSTANCE));
                }
            }
        } else {
            final IntroViewModel bannerModel2 = this.bannerModel;
            final boolean b2 = bannerModel2 != null;
            if (b2) {
                bannerModel2.mutableSignInRequest.setValue(new ConsumableEvent<>(kotlin.Unit.INSTANCE));
            }
        }
    }

    @Override
    public boolean onFieldChange(final int i, final Object o, final int j) {
        return false;
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.top_text, 4);
        RegisterWelcomeBinding.sViewsWithIds.put(R.id.line_view, 5);
        RegisterWelcomeBinding.sViewsWithIds.put(R.id.hello_text, 6);
    }
}
