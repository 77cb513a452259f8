package app.register.viewmodel;

import androidx.arch.core.util.Function;
import androidx.core.app.AppOpsManagerCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.ui.BindingAdapters;
import app.data.repository.DataRepository;

import d.s.e0;

import dev.lordeza.maru.R;
import dev.lordeza.maru.view.register.RegisterFilterType;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModel class for the Register fragment.
 */
public final class RegisterViewModel extends ViewModel {

    public final DataRepository repository;

    public final NumberFormat numberFormat;

    public final e0<Unit> mutableNavigateUp;

    public final LiveData<Unit> navigateUp;

    public final e0<Integer> mutableTitle;

    public final LiveData<Integer> title;

    public final e0<Integer> mutableHint;

    public final LiveData<Integer> hint;

    public final e0<Integer> mutableButtonText;

    public final LiveData<Integer> buttonText;

    public final e0<Integer> mutableDisabledBackground;

    public final LiveData<Integer> disabledBackground;

    public final e0<Integer> mutableEnabledBackground;

    public final LiveData<Integer> enabledBackground;

    public final e0<Unit> mutableNavigateHome;

    public final LiveData<Unit> navigateHome;

    public final e0<Unit> mutableNext;

    public final LiveData<Unit> next;

    public e0<String> input;

    public final LiveData<String> formattedBudget;

    public final LiveData<Boolean> isInputEmpty;

    public final e0<RegisterFilterType> filterType;

    public final LiveData<Boolean> isWedding;

    public final LiveData<Boolean> isBudget;

    public final Lazy today;

    public RegisterViewModel(DataRepository dataRepository) {
        Intrinsics.checkNotNullParameter(dataRepository, "repository");
        this.repository = dataRepository;
        // Korean locale grouping puts a comma every three digits. For example, 1000000000 becomes
        // "1,000,000,000", which is the text written back when the cap applies.
        this.numberFormat = NumberFormat.getInstance(Locale.KOREA);
        this.mutableNavigateUp = new e0<>();
        this.navigateUp = this.mutableNavigateUp;
        this.mutableTitle = new e0<>();
        this.title = this.mutableTitle;
        this.mutableHint = new e0<>();
        this.hint = this.mutableHint;
        this.mutableButtonText = new e0<>();
        this.buttonText = this.mutableButtonText;
        this.mutableDisabledBackground = new e0<>();
        this.disabledBackground = this.mutableDisabledBackground;
        this.mutableEnabledBackground = new e0<>();
        this.enabledBackground = this.mutableEnabledBackground;
        this.mutableNavigateHome = new e0<>();
        this.navigateHome = this.mutableNavigateHome;
        this.mutableNext = new e0<>();
        this.next = this.mutableNext;
        // Formats the entered amount in won with 억 (10^8) and 만 (10^4) units, capped at 1,000,000,000
        LiveData J = AppOpsManagerCompat.J(this.input = new e0<>(), new Function() {
            @Override
            public final Object apply(Object o) {
                String text = (String) o;
                long amount;
                try {
                    // Null, empty or unparseable text ends up as 0 through the catch and produces
                    // the zero output.
                    if (text != null) {
                        amount = Long.parseLong(StringsKt.replace$default(text, ",", "", false, 4, null));
                    } else {
                        amount = 0L;
                    }
                    // Above the cap, input is rewritten with the capped value so the field and the
                    // label agree. For example, 2000000000 is shown as 10억 with the won suffix.
                    if (amount > 1000000000L) {
                        RegisterViewModel viewModel = RegisterViewModel.this;
                        viewModel.input.l(viewModel.numberFormat.format(1000000000L));
                        amount = 1000000000L;
                    }
                } catch (Exception e) {
                    amount = 0L;
                }
                String formatted;
                if (amount == 0L) {
                    formatted = "0\uc6d0";
                } else {
                    StringBuilder builder = new StringBuilder();
                    // Worked split for 123456789: 1 hundred-million, rest 23456789, 2345
                    // ten-thousands and 6789 ones. It prints as 1억2345만6789 plus the won suffix.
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
                    // Ones print only next to a 만 part or for amounts under 10000. So 100005000
                    // prints just 1억, while 5000 prints 5000.
                    if (ones != 0L && (tenThousands != 0L || amount < 10000L)) {
                        builder.append(ones);
                    }
                    formatted = builder.append("\uc6d0").toString();
                    Intrinsics.checkNotNullExpressionValue(formatted, "StringBuilder().apply(builderAction).toString()");
                }
                return formatted;
            }
        });
        Intrinsics.checkNotNullExpressionValue(J, "crossinline transform: (\u2026p(this) { transform(it) }");
        this.formattedBudget = J;
        // Null and "" both count as empty. The date picker also writes into input, so this flag
        // follows the date step too.
        LiveData J2 = AppOpsManagerCompat.J(this.input, new IsInputEmptyMapper<>());
        Intrinsics.checkNotNullExpressionValue(J2, "crossinline transform: (\u2026p(this) { transform(it) }");
        this.isInputEmpty = J2;
        this.filterType = new e0<>();
        LiveData J3 = AppOpsManagerCompat.J(this.filterType, new IsWeddingMapper<>());
        Intrinsics.checkNotNullExpressionValue(J3, "crossinline transform: (\u2026p(this) { transform(it) }");
        this.isWedding = J3;
        LiveData J4 = AppOpsManagerCompat.J(this.filterType, new IsBudgetMapper<>());
        Intrinsics.checkNotNullExpressionValue(J4, "crossinline transform: (\u2026p(this) { transform(it) }");
        this.isBudget = J4;
        this.today = BindingAdapters.lazy(TodayDateProvider.instance);
        // Seeds input with null so the derived flags start from the empty, zero state.
        this.input.l(null);
        ((e0) this.disabledBackground).l(R.drawable.register_next_button_disable);
        ((e0) this.enabledBackground).l(R.drawable.register_next_button_enable);
    }

    /**
     * Arguments are the title, hint and button-text string resource ids, in that order.
     */
    public final void updateTexts(int i, int i2, int i3) {
        this.mutableTitle.l(i);
        this.mutableHint.l(i2);
        this.mutableButtonText.l(i3);
    }

    /**
     * Texts are picked by ordinal: 0 name, 1 wedding, 2 budget. Any other ordinal leaves the texts
     * unchanged, and reordering the enum changes which texts show.
     */
    public final void setFilterType(RegisterFilterType registerFilterType) {
        Intrinsics.checkNotNullParameter(registerFilterType, "requestType");
        this.filterType.l(registerFilterType);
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
