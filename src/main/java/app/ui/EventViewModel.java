package app.ui;

import androidx.core.app.AppOpsManagerCompat;
import androidx.lifecycle.LiveData;

import app.ui.base.BaseViewModel;

import d.s.e0;

public final class EventViewModel extends BaseViewModel {
    public final l.a.g2.b<Long> eventChannel;

    public long duration;

    /**
     * Only this class posts events; observers see the read-only event.
     */
    public final e0<ConsumableEvent<k.n_2>> mutableEvent = new e0<>();

    public final LiveData<ConsumableEvent<k.n_2>> event = this.mutableEvent;

    public EventViewModel() {
        l.a.f2.a onBufferOverflow = l.a.f2.a.SUSPEND;
        boolean isSuspend;
        if (onBufferOverflow == l.a.f2.a.SUSPEND) {
            isSuspend = true;
        } else {
            isSuspend = false;
        }
        if (isSuspend) {
            this.eventChannel = new l.a.g2.e_2<Long>(0, 0, onBufferOverflow);
            // The collector is launched once, in the constructor, for each view model.
            BindingAdapters.launch(AppOpsManagerCompat.E(this), null, null, new ObserveChannelCoroutine(this, null), 3, null);
            return;
        }
        throw new IllegalArgumentException(("replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy " + onBufferOverflow).toString());
    }
}
