/*
 * Builds SortViewModel instances from a SavedStateHandle, with the repository taken from an
 * injected Provider.
 */
package app.sort.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.repository.DataRepository;
import app.injection.ViewModelCreator;

import javax.inject.Provider;

public final class SortViewModelFactory implements ViewModelCreator {
  public final Provider<DataRepository> repositoryProvider;

  @Override
  public ViewModel create(final SavedStateHandle state) {
    // The Provider is queried on each create, so its scope decides whether view models share a
    // repository.
    return new SortViewModel(this.repositoryProvider.get(), state);
  }

  public SortViewModelFactory(final Provider<DataRepository> repositoryProvider) {
    super();
    this.repositoryProvider = repositoryProvider;
  }
}
