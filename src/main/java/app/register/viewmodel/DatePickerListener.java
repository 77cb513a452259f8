/*
 * Date-set listener for the register screen. It turns the picked year, month and day into local
 * midnight and stores that instant on the fragment as selectedDateMillis. It then writes the date,
 * formatted with DateFormats.dateFormat, into the view model's input.
 */
package app.register.viewmodel;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.ui.BindingAdapters;
import app.ui.core.util.DateFormats;

import dev.lordeza.maru.view.register.RegisterFragment;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callbacks for when a date is set in the {@link DatePickerDialog}.
 */
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final RegisterFragment $registerFragment;

    public DatePickerListener(RegisterFragment $registerFragment) {
        this.$registerFragment = $registerFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        RegisterFragment registerFragment = $registerFragment;
        Intrinsics.checkNotNullParameter(registerFragment, "this$0");
        Calendar instance = Calendar.getInstance();
        // The month arrives zero-based, as Calendar expects, and the time fields are zeroed so a
        // given day always yields the same millis value no matter when it was picked.
        instance.set(year, month, dayOfMonth, 0, 0, 0);
        // 14 is Calendar.MILLISECOND
        instance.set(14, 0);
        // SubmitRegistration passes this value into the User it saves on the budget step.
        registerFragment.selectedDateMillis = instance.getTimeInMillis();
        RegisterViewModel viewModel = registerFragment.getViewModel();
        DateFormats dateFormats = DateFormats.INSTANCE;
        // The date text goes into the shared input, which also drives formattedInput and
        // inputEmpty.
        viewModel.mutableInput.setValue(BindingAdapters.formatDate(registerFragment.selectedDateMillis, DateFormats.dateFormat));
    }
}
