/*
 * Gives each ViewModel five event streams, each a MutableLiveData of ConsumableEvent values
 * exposed again as a read-only LiveData. Close events are set directly, while messages go through
 * a MessageEmitCoroutine launched in viewModelScope.
 */
package app.ui.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.ui.ConsumableEvent;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Base ViewModel that publishes one-time events and messages
 */
public abstract class BaseViewModel extends ViewModel {

    public final MutableLiveData<ConsumableEvent<Unit>> closeEvent = new MutableLiveData<>();

    /**
     * Each Live field is the same object as its mutable partner, typed as LiveData so observers
     * cannot set values through it.
     */
    public final LiveData<ConsumableEvent<Unit>> closeEventLive = closeEvent;

    public final MutableLiveData<ConsumableEvent<Integer>> intMessage = new MutableLiveData<>();

    public final LiveData<ConsumableEvent<Integer>> intMessageLive = intMessage;

    public final MutableLiveData<ConsumableEvent<String>> stringMessage = new MutableLiveData<>();

    public final LiveData<ConsumableEvent<String>> stringMessageLive = stringMessage;

    public final MutableLiveData<ConsumableEvent<Object>> objectEvent = new MutableLiveData<>();

    public final LiveData<ConsumableEvent<Object>> objectEventLive = objectEvent;

    public final MutableLiveData<ConsumableEvent<Unit>> doneEvent = new MutableLiveData<>();

    public final LiveData<ConsumableEvent<Unit>> doneEventLive = doneEvent;

    public final void notifyClosed() {
        // setValue must run on the main thread, and each call wraps Unit in a new event object.
        closeEvent.setValue(new ConsumableEvent<>(Unit.INSTANCE));
    }

    /**
     * Mask bit 1 drops messageRes and bit 2 drops messageText; for example, mask 2 with resource
     * id R keeps R and nulls the text, so only intMessage receives an event.
     */
    public static void showMessage$default(BaseViewModel viewModel, Integer messageRes, String messageText, int mask, Object any) {
        if ((mask & 1) != 0) {
            messageRes = null;
        }

        if ((mask & 2) != 0) {
            messageText = null;
        }

        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MessageEmitCoroutine(messageRes, messageText, viewModel, null));
    }
}
