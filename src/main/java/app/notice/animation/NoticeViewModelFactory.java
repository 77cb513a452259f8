/*
 * Supplies NoticeViewModel instances through javax.inject, building a new one on each get() with a
 * repository taken from the injected provider.
 */
package app.notice.animation;

import app.data.repository.DataRepository;

public final class NoticeViewModelFactory implements javax.inject.Provider {

    public final javax.inject.Provider<DataRepository> repositoryProvider;

    @Override
    public Object get() {
        return new NoticeViewModel(repositoryProvider.get());
    }

    public NoticeViewModelFactory(javax.inject.Provider<DataRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
}
