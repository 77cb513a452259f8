/*
 * Fills one notice row from a Notice. setNotice stores the object and sets bit 1, and
 * invalidateAll sets bit 2. executeBindings takes and clears the bits under the lock, then copies
 * the subject, content and date into three text views when either bit is set. Nothing is observed,
 * so the row changes only when setNotice or invalidateAll is called.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.lordeza.maru.R;
import dev.lordeza.maru.data.Notice;
import dev.lordeza.maru.view.custom.MaruTextView;

public class NoticeItemBindingImpl extends NoticeItemBinding {

    /**
     * Gives the expand icon, content container and barrier, found by view id, slots 4 to 6 of the
     * 7-slot bindings array. Slots 0 to 3 hold the views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public final MaruTextView dateText;
    public long mDirtyFlags;

    public NoticeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private NoticeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] becomes contentText and bindings[1] becomes subjectText.
        super(bindingComponent, root, 0, (Barrier) bindings[6], (MaruTextView) bindings[2], (LinearLayout) bindings[5], (ImageView) bindings[4], (MaruTextView) bindings[1]);
        // The -1 is replaced straight away by invalidateAll's value of 2.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.dateText = (MaruTextView) bindings[3];
        this.dateText.setTag((Object) null);
        this.contentText.setTag((Object) null);
        this.subjectText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.notice_expand, 4);
        sparseIntArray.put(R.id.notice_content_parent, 5);
        sparseIntArray.put(R.id.notice_barrier, 6);
        sViewsWithIds = sparseIntArray;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 shares mask 3 with the notice bit, so this rewrites the texts from whichever
            // notice is current.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The zero passed to super means no fields are observed, so there is never a change to
        // record.
        return false;
    }

    @Override
    public void setNotice(Notice notice) {
        this.notice = notice;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Notice notice = this.notice;
        String date = null;
        // Mask 3 covers bit 1 from setNotice and bit 2 from invalidateAll.
        long noticeDirty = dirtyFlags & 3;
        String content;
        String subject;
        // With a null notice and a bit set, all three strings stay null and the texts are cleared.
        // For example, setNotice(null) sets bit 1, 1 & 3 is 1, and every text is set to null.
        if (noticeDirty != 0 && notice != null) {
            subject = notice.getSubject();
            content = notice.getContent();
            date = notice.getDate();
        } else {
            content = null;
            subject = null;
        }
        if (noticeDirty != 0) {
            // As bound: dateText shows the date, contentText the content and subjectText the
            // subject.
            TextViewBindingAdapter.setText(this.dateText, date);
            TextViewBindingAdapter.setText(this.contentText, content);
            TextViewBindingAdapter.setText(this.subjectText, subject);
        }
    }
}
