/*
 * binds a layout that holds a label and an underline view: it maps the three laid-out views,
 * observes no LiveData, and on a full rebind sets the label's text to null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import dev.lordeza.maru.R;
import dev.lordeza.maru.view.custom.MaruTextView;

public class UnderlineBindingImpl extends ItemBaseBinding {

	/**
	 * maps the underline view, which has no binding expression, to slot 2 of the three-slot
	 * bindings array; slot 0 is the root and slot 1 the label.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	public final ConstraintLayout rootLayout; 

	/**
	 * 0x2 is the full-invalidation bit; -1 keeps every bit set until the constructor's
	 * invalidateAll.
	 */
	public long dirtyFlags = -1; 
	
	static {
		sViewsWithIds.put(R.id.underline, 2);
	}

	public UnderlineBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
	}
	private UnderlineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (View) bindings[2], (MaruTextView) bindings[1]
			);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.label.setTag(null);
		root.setTag(R.id.dataBinding, this);

		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// every rebind that sees the invalidation bit, including the first one after construction,
		// clears the label's text.
		if ((dirtyFlags & 0x3L) != 0) {
				TextViewBindingAdapter.setText(this.label, null);
		}
	}
}
