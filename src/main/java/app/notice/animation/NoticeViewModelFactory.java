package app.notice.animation;

import app.data.repository.DataRepository;

/**
 * Every get() builds a new NoticeViewModel, taking the repository from the provider each time.
 */
public final class NoticeViewModelFactory implements j.a.a {

    public final j.a.a<DataRepository> repositoryProvider;

    @Override
    public Object get() {
        return new NoticeViewModel(repositoryProvider.get());
    }

    public NoticeViewModelFactory(j.a.a<DataRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
}
