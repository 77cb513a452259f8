/*
 * Back-press callback that saves the sort screen's tasks. When invoked, it ignores its argument
 * and launches SaveTasksCoroutine in the view model's scope. That scope is cancelled when the view
 * model is cleared, not when the fragment's view goes away.
 */
package app.sort.viewmodel;

import androidx.lifecycle.ViewModelKt;


import dev.lordeza.maru.view.sort.SortFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SortBackPressHandler extends Lambda implements Function1 {
  public final SortFragment fragment;

  public SortBackPressHandler(final SortFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(final Object p1) {
    final SortViewModel viewModel = this.fragment.getViewModel();
    // Throws NullPointerException if the fragment has no view model, before any coroutine starts.
    Objects.requireNonNull(viewModel);
    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveTasksCoroutine(viewModel, null));
    return Unit.INSTANCE;
  }
}
