/*
 * Posts one message into a BaseViewModel: a non-null resource id becomes an intMessage event and a
 * non-null text becomes a stringMessage event. The int comes first when both are set, and nothing
 * is posted when both are null. create copies the three captured fields into a fresh instance for
 * each run, and invokeSuspend does the posting.
 */
package app.ui.base;

import app.ui.ConsumableEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine to emit message
 */
@DebugMetadata(
        c = "dev.lordeza.maru.view.base.BaseViewModel$message$1",
        f = "BaseViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class MessageEmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Integer messageRes;
    public final String messageText;
    public final BaseViewModel viewModel;

    public MessageEmitCoroutine(Integer messageRes, String messageText, BaseViewModel viewModel, Continuation<? super MessageEmitCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.messageRes = messageRes;
        this.messageText = messageText;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows when the coroutine was resumed with a failure, so no message is
        // posted in that case.
        ResultKt.throwOnFailure(result);
        Number messageRes = this.messageRes;
        if (messageRes != null) {
            BaseViewModel viewModel = this.viewModel;
            int intValue = messageRes.intValue();
            // setValue requires the main thread; this holds because showMessage$default launches
            // the coroutine in viewModelScope, which dispatches to the main thread.
            viewModel.intMessage.setValue(new ConsumableEvent<>(new Integer(intValue)));
        }
        String messageText = this.messageText;
        if (messageText != null) {
            this.viewModel.stringMessage.setValue(new ConsumableEvent<>(messageText));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MessageEmitCoroutine(messageRes, messageText, viewModel, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Continuation continuation = (Continuation) p2;
        Number messageRes = this.messageRes;
        String messageText = this.messageText;
        BaseViewModel viewModel = this.viewModel;
        if (continuation != null) {
            continuation.getContext();
        }
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        if (messageRes != null) {
            int intValue = messageRes.intValue();
            viewModel.intMessage.setValue(new ConsumableEvent<>(new Integer(intValue)));
        }
        if (messageText != null) {
            viewModel.stringMessage.setValue(new ConsumableEvent<>(messageText));
        }
        return unit;
    }
}
