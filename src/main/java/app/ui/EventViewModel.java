/*
 * Creates a shared flow with no replay and no extra buffer, then launches
 * ObserveChannelCoroutine.observeChannel on this ViewModel in viewModelScope, so collection lasts
 * for the ViewModel's lifetime. event is the same object as mutableEvent, typed as LiveData
 * without setters.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.ui.base.BaseViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventViewModel extends BaseViewModel {
    public final MutableSharedFlow<Long> eventChannel;

    public long duration;

    public final MutableLiveData<ConsumableEvent<Unit>> mutableEvent = new MutableLiveData<>();

    public final LiveData<ConsumableEvent<Unit>> event = this.mutableEvent;

    public EventViewModel() {
        // With zero replay and zero buffer only SUSPEND is allowed, the same rule
        // MutableSharedFlow enforces. Any other strategy ends in the IllegalArgumentException
        // below.
        BufferOverflow onBufferOverflow = BufferOverflow.SUSPEND;
        boolean isSuspend;
        if (onBufferOverflow == BufferOverflow.SUSPEND) {
            isSuspend = true;
        } else {
            isSuspend = false;
        }
        if (isSuspend) {
            // Nothing is stored: emit suspends until current subscribers take the value, and a
            // value emitted while no one is subscribed is dropped.
            this.eventChannel = SharedFlowKt.MutableSharedFlow(0, 0, onBufferOverflow);
            // mutableEvent is already set here, because Java runs field initializers before the
            // constructor body.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ObserveChannelCoroutine.INSTANCE.observeChannel(this, (Continuation<? super Unit>) continuation));
            return;
        }
        throw new IllegalArgumentException(("replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy " + onBufferOverflow).toString());
    }
}
