package app.notice.animation;

import androidx.core.app.AppOpsManagerCompat;
import androidx.lifecycle.LiveData;

import d.s.e0;

import dev.lordeza.maru.data.Notice;

import f.h.d.x.t;

import app.ui.BindingAdapters;
import app.data.repository.DataRepository;
import app.ui.base.BaseViewModel;

import java.util.List;

/**
 * Loading is launched in the constructor, so creating the view model starts the fetch.
 */
public final class NoticeViewModel extends BaseViewModel {

    public t registration;
    public final DataRepository repository;
    public final e0<List<Notice>> mutableNotices;
    public final LiveData<List<Notice>> notices;

    public NoticeViewModel(DataRepository repository) {
        super();
        this.repository = repository;
        mutableNotices = new e0<>();
        // Same object as mutableNotices, exposed as LiveData so observers cannot set values.
        notices = mutableNotices;
        BindingAdapters.launch(AppOpsManagerCompat.E(this), null, null, new NoticeLoadAction(this, null), 3, null);
    }

    /**
     * Removes the registration if one exists and clears the field, so a repeated call does
     * nothing.
     */
    @Override
    public void c() {
        t registration = this.registration;
        if (registration != null) {
            registration.remove();
        }
        this.registration = null;
    }
}
