/*
 * Handles the register screen's submit action. It calls AlertDialogs.dismissDialogs on the
 * fragment, then branches on the current step. On the budget step it parses the amount from the
 * search input and builds a User from the saved name, that budget and the selected date. It pairs
 * each task_list entry with the task_icons icon at the same index and launches SaveUserCoroutine
 * in the view model's scope. Otherwise it sets dateSelected, which RegisterTransitionListener
 * reads, and plays the MotionLayout back to its start.
 */
package app.register.viewmodel;

import androidx.lifecycle.ViewModelKt;

import app.ui.binding.SearchBaseBinding;
import app.rx.observer.AlertDialogs;

import dev.lordeza.maru.R;
import dev.lordeza.maru.data.Task;
import dev.lordeza.maru.data.User;
import dev.lordeza.maru.view.register.RegisterFilterType;
import dev.lordeza.maru.view.register.RegisterFragment;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * On the budget step saves the user with the default tasks; otherwise moves on to the next step.
 */
public final class SubmitRegistration extends Lambda implements Function1 {

    public final RegisterFragment $registerFragment;

    public SubmitRegistration(RegisterFragment $registerFragment) {
        super(1);
        this.$registerFragment = $registerFragment;
    }

    @Override
    public Object invoke(Object o) {
        Unit unit = (Unit) o;
        AlertDialogs.dismissDialogs($registerFragment);
        RegisterFragment registerFragment = $registerFragment;
        RegisterFilterType filterType = registerFragment.filterType;
        if (filterType != null) {
            if (filterType == RegisterFilterType.REGISTER_BUDGET) {
                String[] iconIds = registerFragment.getResources().getStringArray(R.array.task_icons);
                Intrinsics.checkNotNullExpressionValue(iconIds, "resources.getStringArray(R.array.task_icons)");
                SearchBaseBinding binding = $registerFragment.binding;
                if (binding != null) {
                    // Commas are stripped because the text can carry grouping, for example
                    // 1,500,000 gives 1500000. Unlike the view model's formatter, which falls back
                    // to zero, empty or non-numeric text throws NumberFormatException here.
                    long budget = Long.parseLong(StringsKt.replace(binding.searchInput.getText().toString(), ",", "", false));
                    RegisterViewModel viewModel = $registerFragment.getViewModel();
                    // currentText holds the name captured on the name step, and selectedDateMillis
                    // holds the value set by DatePickerListener.
                    User user = new User($registerFragment.currentText, budget, $registerFragment.selectedDateMillis, false, null, 24);
                    String[] taskNames = $registerFragment.getResources().getStringArray(R.array.task_list);
                    Intrinsics.checkNotNullExpressionValue(taskNames, "resources.getStringArray(R.array.task_list)");
                    int index = 0;
                    // The list is sized to the task names, so task_icons must have at least as
                    // many entries or the lookup by index throws.
                    ArrayList<Task> tasks = new ArrayList<>(taskNames.length);
                    for (String name : taskNames) {
                        Intrinsics.checkNotNullExpressionValue(name, "name");
                        String iconId = iconIds[index];
                        Intrinsics.checkNotNullExpressionValue(iconId, "iconIds[index]");
                        // Each task gets its name from task_list, the icon at the same index, and
                        // the user's id, by which the summary joins it.
                        tasks.add(new Task(name, 0L, false, iconId, user.getId(), null, 38));
                        index++;
                    }
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(user, "user");
                    Intrinsics.checkNotNullParameter(tasks, "items");
                    // The save runs in the view model's scope, so it continues if the fragment
                    // view is destroyed and is cancelled only with the view model.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveUserCoroutine(viewModel, user, tasks, null));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                RegisterFragment registerFragment2 = $registerFragment;
                // Set before the transition starts, so that the completion callback knows the
                // transition came from a submit and should advance the step.
                registerFragment2.dateSelected = true;
                SearchBaseBinding binding2 = registerFragment2.binding;
                if (binding2 != null) {
                    binding2.motionLayout.transitionToStart();
                    RegisterFilterType filterType2 = $registerFragment.filterType;
                    if (filterType2 != null) {
                        // The name is read now, before the transition listener clears the input,
                        // because the next step reuses the same field.
                        if (filterType2 == RegisterFilterType.REGISTER_NAME) {
                            RegisterFragment registerFragment3 = $registerFragment;
                            SearchBaseBinding binding3 = registerFragment3.binding;
                            if (binding3 != null) {
                                registerFragment3.currentText = binding3.searchInput.getText().toString();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("filterType");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("filterType");
        throw null;
    }
}
