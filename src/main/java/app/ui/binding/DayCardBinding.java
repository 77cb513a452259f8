package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.BindingAdapters;
import app.util.DateFormats;
import dev.lordeza.maru.R;
import dev.lordeza.maru.data.Day;
import dev.lordeza.maru.view.custom.MaruTextView;

/**
 * Shows one Day as a card: its content as title, its formatted date, the day itself, and its color
 * as the card background.
 */
public class DayCardBinding extends DayBinding {

    public final CardView cardView;
    public final ConstraintLayout mRoot;
    /**
     * Bits: 0x1 day set, 0x2 full invalidation. 0x3 covers either.
     */
    public long mDirtyFlags;

    public DayCardBinding(
            DataBindingComponent bindingComponent,
            View view) {
        // Five slots, 0 to 4: root, card, then the title, date and day texts. There are no
        // included layouts and no unbound looked-up views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private DayCardBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] bindings) {
        super(bindingComponent, view, 0, (MaruTextView) bindings[2],
                (MaruTextView) bindings[3],
                (MaruTextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.dayView.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Day day = this.day;
        String taskDateGetTime = null;
        String taskContent = null;
        long taskDate = 0;
        int taskColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



            // With a null day, the content stays null and the date and color stay 0. The date 0 is
            // still formatted.
            if (day != null) {
                // read day.Content
                taskContent = day.getContent();
                // read day.Date
                taskDate = day.getDate();
                // read day.Color
                taskColor = day.getColor();
            }


            Long boxedDate = taskDate;
            DateFormats dateFormats = DateFormats.INSTANCE;
            taskDateGetTime = DateFormats.dateFormat.format(boxedDate);
            // resolve the color resource against the root view's context
            taskColor = ContextCompat.getColor(getRoot().getContext(), taskColor);
        }
        // Same mask as the block above, so the values computed there are applied in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, taskContent);
            TextViewBindingAdapter.setText(this.dateText, taskDateGetTime);
            BindingAdapters.setDay(this.dayView, day);
            this.cardView.setCardBackgroundColor(taskColor);
        }
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setDay(Day Day) {
        this.day = Day;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}
