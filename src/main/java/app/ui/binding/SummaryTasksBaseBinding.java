/*
 * Declares a summary card binding that keeps the container, two cards and four text views as final
 * fields. Binding a Summary is left to a subclass through setSummary.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import dev.lordeza.maru.data.Summary;
import dev.lordeza.maru.view.custom.MaruTextView;

public abstract class SummaryTasksBaseBinding extends ViewDataBinding {
	public static final int DATA_BINDING_VERSION = 0;
	public final LinearLayout container;
	public final CardView cardFirst;
	public final MaruTextView textFirst;
	public final MaruTextView textSecond;
	public final CardView cardSecond;
	public final MaruTextView textThird;
	public final MaruTextView textFourth;
	public Summary mSummary;

	/**
	 * Takes twenty views in layout order but stores only seven. The label and icon parameters are
	 * dropped and cannot be reached through this binding.
	 */
	public SummaryTasksBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
		, LinearLayout container, CardView cardFirst, MaruTextView labelOne, MaruTextView textFirst
		, MaruTextView labelTwo, MaruTextView labelThree, ImageView iconOne, ImageView iconTwo
		, MaruTextView labelFour, ImageView iconThree, MaruTextView labelFive, MaruTextView textSecond
		, MaruTextView labelSix, CardView cardSecond, MaruTextView textThird, MaruTextView labelSeven
		, MaruTextView labelEight, MaruTextView textFourth) {
		// The bound Summary is held in the mSummary field and set through setSummary.
		super(_bindingComponent, _root, _localFieldCount);
		// Each kept parameter is assigned once here. A subclass must pass views in the
		// constructor's positional order, because many neighbouring parameters share the
		// MaruTextView type and a swap would still compile.
		this.container = container;
		this.cardFirst = cardFirst;
		this.textFirst = textFirst;
		this.textSecond = textSecond;
		this.cardSecond = cardSecond;
		this.textThird = textThird;
		this.textFourth = textFourth;
	}

	/**
	 * Abstract, so the subclass decides which of the kept views the Summary drives.
	 */
	public abstract void setSummary(Summary summary);
}
