/*
 * Base for injected dialog fragments that connects a subclass's view model to dialog behaviour and
 * records the screen in Firebase Analytics. Subclasses supply getViewModel and getScreenClass.
 * onViewCreated uses the first to subscribe to close, toast and message streams when it is a
 * BaseViewModel, and the second to look up the analytics screen name. All subscriptions use the
 * view lifecycle owner, so they end with the view, and onDestroyView then empties viewCache.
 */
package dev.lordeza.maru.view.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.support.DaggerDialogFragment;

import app.ui.EventObserver;
import app.ui.base.BaseViewModel;
import app.ui.base.DialogDismissAction;
import app.ui.base.DialogToastHandler;
import app.shared.core.util.ScreenNames;
import app.rx.observer.AlertDialogs;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDialogFragment extends DaggerDialogFragment {
    @Inject public FirebaseAnalytics firebaseAnalytics;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A close event dismisses this dialog rather than navigating up. Unlike the fragment base,
        // there is no done-event subscription here.
        BaseViewModel eventViewModel = this.getViewModel() instanceof BaseViewModel ? (BaseViewModel) this.getViewModel() : null;
        if (eventViewModel != null) {
            LifecycleOwner ownerLifecycle = this.getViewLifecycleOwner();
            eventViewModel.closeEventLive.observe(ownerLifecycle, new EventObserver<>(new DialogDismissAction(this)));
            LifecycleOwner toastOwner = this.getViewLifecycleOwner();
            eventViewModel.objectEventLive.observe(toastOwner, new EventObserver<>(new DialogToastHandler(this)));
        }

        BaseViewModel messageViewModel = this.getViewModel() instanceof BaseViewModel ? (BaseViewModel) this.getViewModel() : null;
        if (messageViewModel != null) {
            View intMessageView = this.getView();
            // Message observers need a root view to show against, so each one is skipped when
            // getView returns null.
            if (intMessageView != null) {
                LifecycleOwner ownerLifecycle = this.getViewLifecycleOwner();
                AlertDialogs.show(intMessageView, ownerLifecycle, messageViewModel.intMessageLive, 0, 4);
            }

            View stringMessageView = this.getView();
            if (stringMessageView != null) {
                LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
                AlertDialogs.show(stringMessageView, lifecycleOwner, messageViewModel.stringMessageLive, 0, 4);
            }
        }

        FragmentActivity activity = this.getActivity();
        // Screen logging is skipped while detached from an activity. With an activity, the lookup
        // key is the fully qualified name of getScreenClass, and the screen class override
        // argument is passed as null. A missing firebaseAnalytics throws.
        if (activity != null) {
            FirebaseAnalytics analytics = this.firebaseAnalytics;
            if (analytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            }

            ScreenNames screenNames = ScreenNames.INSTANCE;
            String name = this.getScreenClass().getName();
            Intrinsics.checkNotNullExpressionValue(name, "clazz.name");
            Intrinsics.checkNotNullParameter(name, "key");
            analytics.setCurrentScreen(activity, ScreenNames.screens.get(name), (String) null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    public abstract ViewModel getViewModel();

    public abstract Class<?> getScreenClass();

    public BaseDialogFragment() {
    }

    public static final int INITIAL_INDEX = 0;
}
