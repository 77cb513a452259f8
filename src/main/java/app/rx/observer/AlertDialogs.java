/*
 * Fragment and view helpers for user feedback. show wires a LiveData of one-time events to
 * snackbars, and showDialog and createConfirmationDialog build an OK/cancel dialog that calls back
 * into Kotlin functions. dismissDialogs hides the keyboard, and getDisplayHeight reads the screen
 * height.
 */
package app.rx.observer;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.snackbar.Snackbar;

import app.ui.ConsumableEvent;
import app.ui.EventObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Helpers that show a screen's messages and dialogs.
 */
public final class AlertDialogs {

    private AlertDialogs() {
    }

    /**
     * Shows each message the live data posts, a string resource id or a text, in a snackbar on the
     * view. Bit 4 of mask gives the default duration, LENGTH_SHORT.
     */
    public static void show(View view, LifecycleOwner owner, LiveData<? extends ConsumableEvent<?>> messages, int duration, int mask) {
        // mask 4 forces LENGTH_SHORT, and mask 0 keeps duration. Other bits are ignored.
        final int length = (mask & 4) != 0 ? Snackbar.LENGTH_SHORT : duration;
        // The observer is tied to owner, so LiveData removes it once owner is destroyed.
        messages.observe(owner, new EventObserver<Object>(message -> {
            // An Integer is taken as a string resource id; anything else is shown through
            // toString().
            if (message instanceof Integer) {
                Snackbar.make(view, (Integer) message, length).show();
            } else {
                Snackbar.make(view, message.toString(), length).show();
            }
            // The handler is a Kotlin function type, so the Java lambda must return Unit.
            return Unit.INSTANCE;
        }));
    }

    /**
     * Shows a dialog with the icon and message: cancel calls onDismiss, OK calls onConfirm.
     */
    public static AlertDialog showDialog(Fragment fragment, int iconRes, String message, Function0<?> onDismiss, Function0<?> onConfirm) {
        // requireContext() throws IllegalStateException when the fragment is not attached. Either
        // button dismisses the dialog after running its callback.
        return new AlertDialog.Builder(fragment.requireContext())
                .setIcon(iconRes)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onDismiss.invoke())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.invoke())
                .show();
    }

    public static AlertDialog createConfirmationDialog(Fragment fragment, int iconRes, String message, Function0<?> onDismiss, Function0<?> onConfirm) {
        // Builds the same dialog as showDialog, with the same arguments.
        return showDialog(fragment, iconRes, message, onDismiss, onConfirm);
    }

    /**
     * Closes the soft keyboard (the input method's dialog window) the fragment's view has open.
     */
    public static void dismissDialogs(Fragment fragment) {
        View view = fragment.getView();
        // Without a view there is no window token to pass, so the call does nothing.
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The display height in pixels.
     */
    public static int getDisplayHeight(Fragment fragment) {
        return fragment.getResources().getDisplayMetrics().heightPixels;
    }
}
