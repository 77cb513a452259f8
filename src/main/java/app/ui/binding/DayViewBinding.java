/*
 * Shows one Day on a card: its content as the name, its date formatted as text, the whole Day
 * through a binding adapter, and its color as the card background. setDay stores the Day, sets bit
 * 0x1 and requests a rebind. executeBindings then takes and clears the flags under the lock and
 * writes all four views whenever any bit is set. Nothing is observed, so updates come only through
 * setDay or invalidateAll.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import app.ui.BindingAdapters;
import app.ui.core.util.DateFormats;
import dev.lordeza.maru.R;
import dev.lordeza.maru.data.Day;
import dev.lordeza.maru.view.custom.MaruTextView;
import androidx.databinding.DataBindingComponent;
import androidx.core.content.ContextCompat;

/**
 * Binds one Day onto the card. Bit 0x1 is day and 0x2 is a full rebind.
 */
public class DayViewBinding extends DayViewBaseBinding {

  // views
  public final CardView cardView;

  /**
   * Starts all-ones. The constructor's invalidateAll then replaces it with 0x2 alone.
   */
  public long mDirtyFlags = -1L;

  public DayViewBinding(
    DataBindingComponent bindingComponent,
    View root) {
    // There are four slots, all found by tag because no id map is passed. Slot 0 is the card and
    // slots 1 to 3 are the name, date and day views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private DayViewBinding(
    DataBindingComponent bindingComponent,
    View root,
    Object[] bindings) {

    super(bindingComponent, root, 0
      , (MaruTextView) bindings[1]
      , (MaruTextView) bindings[2]
      , (MaruTextView) bindings[3]
    );

    this.nameView.setTag(null);
    this.dateView.setTag(null);
    this.dayView.setTag(null);

    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // This sets the flags to 0x2, which passes the 0x3 mask, so the first pass writes every view.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit means a pass is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false. The base is given a local field count of 0, so nothing is registered for
    // observation.
    return false;
  }

  @Override
  public void setDay(Day Day) {
    this.day = Day;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // 3 is the property id this binding reports for day.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared together, so a setDay during the pass sets 0x1 again and
    // requests another rebind.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The day is read once, so every view in this pass comes from the same Day.
    Day day = this.day;
    java.lang.String nameViewE = null;
    java.lang.String dateViewT = null;
    // When day is null, the name stays null and the date is formatted from 0.
    java.lang.Long dayD = 0L;
    int dayC = 0;

    if ((dirtyFlags & 0x3L) != 0) {

      if (day != null) {
        // read day.content
        nameViewE = day.getContent();
        // read day.date
        dayD = day.getDate();
        // read day.color
        dayC = day.getColor();
      }

      final DateFormats p = DateFormats.INSTANCE;
      dateViewT = DateFormats.dateFormat.format(dayD);

      // dayC holds a color resource id until this line replaces it with the resolved color value
      // used for the card.
      dayC = ContextCompat.getColor(getRoot().getContext(), dayC);
    }
    // This uses the same mask as the read block above, so the views are written exactly when their
    // values were just read.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.nameView, nameViewE);
      TextViewBindingAdapter.setText(this.dateView, dateViewT);
      // The whole Day object is passed, null included, so the adapter decides what dayView shows.
      BindingAdapters.setDay(this.dayView, day);
      this.cardView.setCardBackgroundColor(dayC);
    }
  }
}
