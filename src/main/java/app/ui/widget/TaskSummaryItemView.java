/*
 * Inflates remain_transaction_view into itself when constructed and publishes the binding for the
 * card to fill. The inherited lifecycle keeps the binding's observers active only between attach
 * and detach.
 */
package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.RemainTransactionViewBinding;

import dev.lordeza.maru.R;

/**
 * One task of the home summary card that is not paid yet: its name, total and what remains
 * (the remain_transaction_view layout).
 * The last constructor argument is the defaults mask its callers pass (6: no style), unused.
 */
public class TaskSummaryItemView extends LifecycleFrameLayout {

    public final RemainTransactionViewBinding binding;

    public TaskSummaryItemView(Context context, AttributeSet attrs, int defStyleAttr, int defaults) {
        super(context, attrs, defStyleAttr);
        // The binding field is final and set here, so it is never null once construction returns.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.remain_transaction_view, this, true);
    }
}
