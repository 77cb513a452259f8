/*
 * Suspend-lambda touch handler for a register-screen view. It acts only on ACTION_DOWN and only
 * while the fragment is on the REGISTER_WEDDING step. There it toggles the fragment's date picker:
 * a showing dialog is dismissed, a hidden one is shown, and nothing happens if the dialog is null.
 * All the work runs in invoke, which returns Unit without suspending.
 */
package app.register.viewmodel;

import android.app.DatePickerDialog;
import android.view.MotionEvent;
import android.view.View;

import app.ui.BindingAdapters;

import dev.lordeza.maru.view.register.RegisterFilterType;
import dev.lordeza.maru.view.register.RegisterFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * On touch down in the wedding date step, shows or dismisses the date picker dialog.
 */
@DebugMetadata(c = "dev.lordeza.maru.view.register.RegisterFragment$setupEditText$1$1", f = "RegisterFragment.kt", l = {}, m = "invokeSuspend")
public final class RegisterTouchHandler extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

    public final RegisterFragment $registerFragment;

    public RegisterTouchHandler(RegisterFragment $registerFragment, Continuation<? super RegisterTouchHandler> continuation) {
        super(4, null);
        this.$registerFragment = $registerFragment;
    }

    @Override
    public Object invoke(Object scope, Object v, Object event, Object completion) {
        View view = (View) v;
        MotionEvent motionEvent = (MotionEvent) event;
        Continuation<? super Unit> continuation = (Continuation) completion;
        RegisterFragment registerFragment = $registerFragment;
        continuation.getContext();
        Unit unit = Unit.INSTANCE;
        BindingAdapters.throwOnFailure(unit);
        // 0 is MotionEvent.ACTION_DOWN
        if (motionEvent.getAction() == 0) {
            RegisterFilterType filterType = registerFragment.filterType;
            // filterType is late-initialised on the fragment, so a touch before it is set throws
            // rather than doing nothing.
            if (filterType == null) {
                Intrinsics.throwUninitializedPropertyAccessException("filterType");
                throw null;
            }
            if (filterType == RegisterFilterType.REGISTER_WEDDING) {
                DatePickerDialog datePickerDialog = registerFragment.datePickerDialog;
                // The showing state is read first so that taps alternate, for example the first
                // tap opens the picker and the second closes it.
                boolean isShowing = datePickerDialog != null && datePickerDialog.isShowing();
                DatePickerDialog dialog = registerFragment.datePickerDialog;
                if (isShowing) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else if (dialog != null) {
                    dialog.show();
                }
            }
        }
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BindingAdapters.throwOnFailure(result);
        throw null;
    }
}
