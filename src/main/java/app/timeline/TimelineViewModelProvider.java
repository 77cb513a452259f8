/*
 * Creates a new TimelineViewModel with no arguments on each get(). The raw Provider type makes
 * get() return Object, so callers must cast the result to TimelineViewModel.
 */
package app.timeline;

import app.data.repository.DataRepository;
import app.ui.timeline.TimelineViewModel;

import javax.inject.Provider;

/**
 * Builds a new {@link TimelineViewModel} on every get(). The timeline is a fixed list, so the
 * repository provider is kept but not used.
 */
public final class TimelineViewModelProvider implements Provider {

    public final Provider<DataRepository> repositoryProvider;

    public TimelineViewModelProvider(Provider<DataRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new TimelineViewModel();
    }
}
