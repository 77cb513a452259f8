/*
 * Shows one Summary as a row of amounts and a pie chart. setSummary stores the summary, sets dirty
 * bit 1 and requests a rebind. executeBindings then takes and clears the flags under the lock and
 * reads every value from that one Summary and its User. It writes all the views together, or none
 * of them. No observable fields are registered, so the views change only through setSummary or
 * invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;

import app.ui.BindingAdapters;
import dev.lordeza.maru.R;
import dev.lordeza.maru.data.Account;
import dev.lordeza.maru.data.Summary;
import dev.lordeza.maru.data.TaskDetail;
import dev.lordeza.maru.data.User;
import dev.lordeza.maru.view.custom.MaruTextView;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Binds one Summary into the summary layout. Dirty bit 1 means the summary changed and bit 2 means
 * a full invalidation; executeBindings acts on either one.
 */
public class AccountItemBinding extends SummaryBinding {

    /**
     * mapBindings uses this id-to-slot map. Views with binding expressions are found by their
     * layout tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the bindings array, the layout root.
     */
    public final LinearLayout rootLayout;
    /**
     * In this class it is read and written only inside synchronized(this). setSummary,
     * invalidateAll and executeBindings therefore each see a whole mask.
     */
    public long mDirtyFlags;

    public AccountItemBinding(DataBindingComponent bindingComponent, View root) {
        // The bindings array has 12 slots. Slots 7 to 11 are found by view id through
        // sViewsWithIds, and the rest are found by tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private AccountItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Slots 1 to 6 hold the bound views,
        // and the two ImageViews and three description texts come from slots 8 to 11 by id.
        super(bindingComponent, root, 0, (MaruTextView) bindings[9], (ImageView) bindings[8], (MaruTextView) bindings[3], (PieChart) bindings[2], (MaruTextView) bindings[7], (MaruTextView) bindings[1], (MaruTextView) bindings[5], (MaruTextView) bindings[6], (MaruTextView) bindings[11], (ImageView) bindings[10], (MaruTextView) bindings[4]);
        // All bits start set, so the first executeBindings writes every view.
        this.mDirtyFlags = -1;
        // mapBindings found these views through their layout tags. The tags are cleared once the
        // views are mapped.
        this.incomeText.setTag((Object) null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.chart.setTag((Object) null);
        this.expenseText.setTag((Object) null);
        this.balanceText.setTag((Object) null);
        this.savingText.setTag((Object) null);
        this.budgetText.setTag((Object) null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be looked up
        // again from that view.
        root.setTag(R.id.dataBinding, this);
        // This replaces the initial -1 with 2. Because 2 still passes the mask 3, the first pass
        // writes every view.
        invalidateAll();
    }

    static {
        // Maps view ids that carry no binding expression to their slot in the bindings array.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.total_accounts_desc_text, 7);
        sparseIntArray.put(R.id.husband_accounts_rect, 8);
        sparseIntArray.put(R.id.husband_accounts_desc_text, 9);
        sparseIntArray.put(R.id.wife_accounts_rect, 10);
        sparseIntArray.put(R.id.wife_accounts_desc_text, 11);
        sViewsWithIds = sparseIntArray;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the unread bits 4 and 8.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone marks everything dirty, because executeBindings tests the mask 3 (1 |
            // 2).
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false. With no local fields registered, no observed change can reach this
        // binding.
        return false;
    }

    @Override
    public void setSummary(Summary summary) {
        this.summary = summary;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 2 is the property id reported for summary.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared as one step. A setSummary arriving during the pass
            // sets bit 1 again and requests another rebind, so that change is still applied.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The summary is read once, so the whole pass uses a single object even if setSummary
        // swaps it mid-pass.
        Summary summary = this.summary;
        User user = null;
        TaskDetail taskDetail = null;
        // Mask 3 is the summary bit (1) plus the full-invalidation bit (2).
        long summaryDirty = dirtyFlags & 3L;
        String totalAccountsText;
        long budget;
        int chartVisibility;
        long remaining;
        long balance;
        long spent;
        if (summaryDirty != 0L) {
            long totalAccounts;
            boolean hasAccounts;
            if (summary != null) {
                // A null user later makes the budget 0, so the remaining amount becomes the
                // negative grand total.
                user = summary.getUser();
                totalAccounts = summary.getGrandTotal();
                // the chart is hidden only when both account amounts are zero
                Account account = summary.createTotalDetail().getAccount();
                hasAccounts = true;
                // A null account leaves hasAccounts true. Only two present zero amounts hide the
                // chart.
                if (account != null && account.getPrimaryAmount() == 0L) {
                    // Example: primary 0 and secondary 0 hide the chart. Primary 0 with secondary
                    // 1,000 keeps it shown, because hasAccounts stays true.
                    Account account1 = summary.createTotalDetail().getAccount();
                    if (account1 != null && account1.getSecondaryAmount() == 0L) {
                        hasAccounts = false;
                    }
                }
                balance = summary.getTotalBalance();
                // This detail is what setChartData draws. With a null summary it is null.
                taskDetail = summary.createTotalDetail();
                spent = summary.getTotalSpent();
                // Uses Korean digit grouping, so 1234567 is shown as "1,234,567".
                totalAccountsText = NumberFormat.getInstance(Locale.KOREA).format(summary.getGrandTotal());
            } else {
                // With a null summary, every amount binds as 0, the text is null and the chart is
                // hidden.
                totalAccountsText = null;
                taskDetail = null;
                totalAccounts = 0L;
                hasAccounts = false;
                balance = 0L;
                spent = 0L;
            }
            // This repeats the outer condition, so inside the outer block it is always true.
            if (summaryDirty != 0L) {
                // Bits 8 and 4 record which branch hasAccounts took. Nothing after this line reads
                // them.
                dirtyFlags |= hasAccounts ? 8L : 4L;
            }
            if (user != null) {
                // This is the only value that depends on the user.
                budget = user.getBudget();
            } else {
                budget = 0L;
            }
            // 0 = View.VISIBLE, 8 = View.GONE
            chartVisibility = hasAccounts ? 0 : 8;
            // Without a user the budget is 0. Example: budget 5,000,000 and grand total 3,200,000
            // give 1,800,000. The result is negative when the total exceeds the budget.
            remaining = budget - totalAccounts;
        } else {
            // These defaults are never shown. The write block below uses the same mask 3 and is
            // skipped whenever this branch runs.
            totalAccountsText = null;
            budget = 0L;
            remaining = 0L;
            chartVisibility = 0;
            balance = 0L;
            spent = 0L;
        }
        // The views are written only when the summary changed or everything was invalidated.
        // Otherwise they keep their last values.
        if ((dirtyFlags & 3L) != 0L) {
            // Mapping as bound: incomeText shows balance, expenseText the formatted grand total,
            // balanceText the budget, savingText the remaining amount and budgetText the spent
            // total.
            BindingAdapters.setAmount(this.incomeText, balance);
            this.chart.setVisibility(chartVisibility);
            // The chart data is set even when the chart is GONE, so it is already filled in if the
            // chart becomes visible later.
            BindingAdapters.setChartData(this.chart, taskDetail);
            TextViewBindingAdapter.setText(this.expenseText, totalAccountsText);
            BindingAdapters.setAmount(this.balanceText, budget);
            BindingAdapters.setAmount(this.savingText, remaining);
            BindingAdapters.setAmount(this.budgetText, spent);
        }
    }
}
