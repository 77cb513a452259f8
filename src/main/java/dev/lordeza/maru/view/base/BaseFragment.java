/*
 * Base for injected screen fragments that turns a BaseViewModel's events into navigation, package
 * launches, toasts and message dialogs, and reports each screen to Firebase Analytics. Subclasses
 * provide getViewModel and getScreenClass, and onViewCreated reads both, subscribing with the view
 * lifecycle owner so that observers stop with the view. onDestroyView dismisses and forgets any
 * dialog held in alertDialog before the view is torn down, then empties viewCache. openPlayStore
 * is a standalone helper that sends the user to a store listing.
 */
package dev.lordeza.maru.view.base;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.support.DaggerFragment;

import dev.lordeza.maru.R;

import app.ui.EventObserver;
import app.ui.base.BaseViewModel;
import app.ui.base.FragmentToastHandler;
import app.ui.base.LaunchPackageAction;
import app.ui.base.NavigateUpAction;
import app.shared.core.util.ScreenNames;
import app.rx.observer.AlertDialogs;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment extends DaggerFragment {
    @Inject public FirebaseAnalytics firebaseAnalytics;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Any dialog stored here is dismissed and cleared in onDestroyView.
     */
    public AlertDialog alertDialog;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The instanceof test calls the abstract getViewModel again. A view model that is not a
        // BaseViewModel gets no event or message subscriptions, and only the analytics step below
        // still runs.
        BaseViewModel eventViewModel = this.getViewModel() instanceof BaseViewModel ? (BaseViewModel) this.getViewModel() : null;
        if (eventViewModel != null) {
            LifecycleOwner ownerLifecycle = this.getViewLifecycleOwner();
            eventViewModel.closeEventLive.observe(ownerLifecycle, new EventObserver<>(new NavigateUpAction(this)));
            ownerLifecycle = this.getViewLifecycleOwner();
            // Done events are routed to LaunchPackageAction, which the dialog base does not
            // observe.
            eventViewModel.doneEventLive.observe(ownerLifecycle, new EventObserver<>(new LaunchPackageAction(this)));
            ownerLifecycle = this.getViewLifecycleOwner();
            eventViewModel.objectEventLive.observe(ownerLifecycle, new EventObserver<>(new FragmentToastHandler(this)));
        }

        BaseViewModel messageViewModel = this.getViewModel() instanceof BaseViewModel ? (BaseViewModel) this.getViewModel() : null;
        if (messageViewModel != null) {
            View intMessageView = this.getView();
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
        if (activity != null) {
            FirebaseAnalytics analytics = this.firebaseAnalytics;
            if (analytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            }

            ScreenNames screenNames = ScreenNames.INSTANCE;
            // The lookup key is the fully qualified class name, for example
            // dev.lordeza.maru.view.backup.BackupFragment for the backup screen. A null activity
            // skips logging, and a missing firebaseAnalytics throws.
            String name = this.getScreenClass().getName();
            Intrinsics.checkNotNullExpressionValue(name, "clazz.name");
            Intrinsics.checkNotNullParameter(name, "key");
            analytics.setCurrentScreen(activity, ScreenNames.screens.get(name), (String) null);
        }

    }

    @Override
    public void onDestroyView() {
        if (this.alertDialog != null) {
            AlertDialog dialog = this.alertDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        // Dismissing before super.onDestroyView keeps the dialog from staying on screen after the
        // view is gone. Clearing the reference lets a later view start without the old dialog.
        this.alertDialog = (AlertDialog) null;
        super.onDestroyView();
        this.clearViewCache();
    }

    // Opens the store page in the Play Store app, falling back to the web page
    public final void openPlayStore(String packageName) {
        try {
            // packageName fills the format argument of the app-store string. If no installed
            // activity handles the resulting URI, startActivity throws ActivityNotFoundException
            // and the web string is tried instead.
            String appUrl = this.getString(R.string.play_store_app, new Object[] {packageName});
            Intrinsics.checkNotNullExpressionValue(appUrl, "getString(R.string.play_store_app, packageName)");
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(appUrl));
            this.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String webUrl = this.getString(R.string.play_store_web, new Object[] {packageName});
            Intrinsics.checkNotNullExpressionValue(webUrl, "getString(R.string.play_store_web, packageName)");
            // This second startActivity is outside the try, so a failure here reaches the caller.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(webUrl));
            this.startActivity(intent);
        }

    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    public abstract Class<?> getScreenClass();

    public abstract ViewModel getViewModel();

    public BaseFragment() {
    }

    public static final int BASE_INDEX = 0;
}
