/*
 * State holder for the multi-step register screen. Each public LiveData points to one of the
 * MutableLiveData fields, giving observers a read-only view. The single text input, mutableInput,
 * feeds two derived streams: formattedInput, a won rendering of the amount, and inputEmpty. In the
 * same way, filterType feeds isWedding and isBudget. Steps change through setFilterType, which
 * records the step and updates the title, hint and button text.
 */
package app.register.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.data.repository.DataRepository;

import dev.lordeza.maru.R;
import dev.lordeza.maru.view.register.RegisterFilterType;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModel class for the Register fragment.
 */
public final class RegisterViewModel extends ViewModel {

    public final DataRepository repository;

    /**
     * Uses Korean-locale grouping to write the capped amount back with separators, for example
     * 1000000000 becomes 1,000,000,000.
     */
    public final NumberFormat numberFormat;

    public final MutableLiveData<Unit> mutableNavigate;

    public final LiveData<Unit> navigateUp;

    public final MutableLiveData<Integer> mutableTitle;

    public final LiveData<Integer> title;

    public final MutableLiveData<Integer> mutableHint;

    public final LiveData<Integer> hint;

    public final MutableLiveData<Integer> mutableButtonText;

    public final LiveData<Integer> buttonText;

    public final MutableLiveData<Integer> mutableNextDisabledIcon;

    public final LiveData<Integer> nextDisabledIcon;

    public final MutableLiveData<Integer> mutableNextEnabledIcon;

    public final LiveData<Integer> nextEnabledIcon;

    public final MutableLiveData<Unit> mutableNavigateHome;

    public final LiveData<Unit> navigateHome;

    public final MutableLiveData<Unit> mutableDone;

    public final LiveData<Unit> next;

    /**
     * This field is not final because the constructor assigns it inside the formattedInput map
     * call, and it must be set before inputEmpty is built from it.
     */
    public MutableLiveData<String> mutableInput;

    public final LiveData<String> formattedInput;

    public final LiveData<Boolean> inputEmpty;

    public final MutableLiveData<RegisterFilterType> filterType;

    public final LiveData<Boolean> isWedding;

    public final LiveData<Boolean> isBudget;

    /**
     * Computed from TodayDateProvider on first access and reused afterwards, so it keeps the date
     * of the first read.
     */
    public final Lazy today;

    public RegisterViewModel(DataRepository dataRepository) {
        Intrinsics.checkNotNullParameter(dataRepository, "repository");
        this.repository = dataRepository;
        this.numberFormat = NumberFormat.getInstance(Locale.KOREA);
        this.mutableNavigate = new MutableLiveData<>();
        this.navigateUp = this.mutableNavigate;
        this.mutableTitle = new MutableLiveData<>();
        this.title = this.mutableTitle;
        this.mutableHint = new MutableLiveData<>();
        this.hint = this.mutableHint;
        this.mutableButtonText = new MutableLiveData<>();
        this.buttonText = this.mutableButtonText;
        this.mutableNextDisabledIcon = new MutableLiveData<>();
        this.nextDisabledIcon = this.mutableNextDisabledIcon;
        this.mutableNextEnabledIcon = new MutableLiveData<>();
        this.nextEnabledIcon = this.mutableNextEnabledIcon;
        this.mutableNavigateHome = new MutableLiveData<>();
        this.navigateHome = this.mutableNavigateHome;
        this.mutableDone = new MutableLiveData<>();
        this.next = this.mutableDone;
        // Formats the entered amount in won with 억 (10^8) and 만 (10^4) units, capped at 1,000,000,000
        this.formattedInput = Transformations.map(this.mutableInput = new MutableLiveData<>(), new Function() {
            @Override
            public final Object apply(Object o) {
                String text = (String) o;
                long amount;
                try {
                    // Commas are stripped before parsing, so both typed digits and the grouped
                    // text written back by the cap parse cleanly.
                    if (text != null) {
                        amount = Long.parseLong(StringsKt.replace(text, ",", "", false));
                    } else {
                        amount = 0L;
                    }
                    // Above the cap, the input itself is rewritten with the grouped cap value;
                    // when that change is mapped again it parses to exactly 1000000000, which is
                    // not above the cap.
                    if (amount > 1000000000L) {
                        RegisterViewModel viewModel = RegisterViewModel.this;
                        viewModel.mutableInput.setValue(viewModel.numberFormat.format(1000000000L));
                        amount = 1000000000L;
                    }
                } catch (Exception e) {
                    // Any parse failure, such as an empty string, letters, or a number too large
                    // for a long, shows as zero.
                    amount = 0L;
                }
                String formatted;
                if (amount == 0L) {
                    formatted = "0\uc6d0";
                } else {
                    StringBuilder builder = new StringBuilder();
                    // Splits the amount into 10^8, 10^4 and unit parts, and any zero part is
                    // skipped; for example, 123456789 gives 1, 2345 and 6789, and 100000000 gives
                    // only the 억 part.
                    long hundredMillions = amount / 100000000L;
                    long rest = amount - 100000000L * hundredMillions;
                    long tenThousands = rest / 10000L;
                    long ones = rest - tenThousands * 10000L;
                    if (hundredMillions != 0L) {
                        builder.append(hundredMillions + "\uc5b5");
                    }
                    if (tenThousands != 0L) {
                        builder.append(tenThousands + "\ub9cc");
                    }
                    // Ones follow: 100005000 prints 1억5000, and 5000 prints 5000.
                    if (ones != 0L) {
                        builder.append(ones);
                    }
                    formatted = builder.append("\uc6d0").toString();
                    Intrinsics.checkNotNullExpressionValue(formatted, "StringBuilder().apply(builderAction).toString()");
                }
                return formatted;
            }
        });
        this.inputEmpty = Transformations.map(this.mutableInput, new IsInputEmptyMapper<>());
        this.filterType = new MutableLiveData<>();
        this.isWedding = Transformations.map(this.filterType, new IsWeddingMapper<>());
        this.isBudget = Transformations.map(this.filterType, new IsBudgetMapper<>());
        this.today = LazyKt.lazy(TodayDateProvider.instance);
        // Setting null once makes formattedInput start at the zero-amount text and inputEmpty
        // start at true when they are first observed.
        this.mutableInput.setValue(null);
        // The icons are set once for the view model's life, while the step texts change with each
        // step.
        this.mutableNextDisabledIcon.setValue(R.drawable.register_next_button_disable);
        this.mutableNextEnabledIcon.setValue(R.drawable.register_next_button_enable);
    }

    /**
     * Pushes three string resource ids to the title, hint and button-text streams, in that order.
     */
    public final void updateTexts(int titleRes, int hintRes, int buttonTextRes) {
        this.mutableTitle.setValue(titleRes);
        this.mutableHint.setValue(hintRes);
        this.mutableButtonText.setValue(buttonTextRes);
    }

    /**
     * Records the step, then picks its texts by ordinal: 0 gets the name texts, 1 the wedding
     * texts, and 2 the budget texts with the complete button. Any other ordinal updates only
     * filterType and keeps the previous texts. A null argument throws.
     */
    public final void setFilterType(RegisterFilterType registerFilterType) {
        Intrinsics.checkNotNullParameter(registerFilterType, "requestType");
        this.filterType.setValue(registerFilterType);
        int ordinal = registerFilterType.ordinal();
        if (ordinal == 0) {
            updateTexts(R.string.register_name, R.string.register_name_hint, R.string.register_next);
        } else if (ordinal == 1) {
            updateTexts(R.string.register_wedding, R.string.register_wedding_hint, R.string.register_next);
        } else if (ordinal == 2) {
            updateTexts(R.string.register_budget, R.string.register_budget_hint, R.string.register_complete);
        }
    }
}
