/*
 * Declares an abstract summary binding that keeps the income, expense, balance, saving and budget
 * text views and a PieChart, with the summary supplied through the abstract setSummary.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;

import dev.lordeza.maru.data.Summary;
import dev.lordeza.maru.view.custom.MaruTextView;

public abstract class SummaryBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    /**
     * Not assigned anywhere in this class.
     */
    public Summary summary;

    public final MaruTextView incomeText;

    public final PieChart chart;

    public final MaruTextView expenseText;

    public final MaruTextView balanceText;

    public final MaruTextView savingText;

    public final MaruTextView budgetText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Eleven views are passed in, but only the six named ones are stored; the other label and
     * image views are not kept.
     */
    public SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaruTextView textView1, ImageView imageView1, MaruTextView incomeText, PieChart chart
        , MaruTextView textView2, MaruTextView expenseText, MaruTextView balanceText, MaruTextView savingText
        , MaruTextView textView3, ImageView imageView2, MaruTextView budgetText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.incomeText = incomeText;
        this.chart = chart;
        this.expenseText = expenseText;
        this.balanceText = balanceText;
        this.savingText = savingText;
        this.budgetText = budgetText;
    }

    public abstract void setSummary(Summary summary);

}
