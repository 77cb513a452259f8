package app.injection;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

/**
 * Produces a T from the given handle. T is bounded by ViewModel.
 */
public interface ViewModelCreator<T extends ViewModel> {

    T create(SavedStateHandle handle);

}
