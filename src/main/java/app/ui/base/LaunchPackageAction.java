/*
 * On a Unit value, opens another app whose package name comes from a string resource, or hands
 * that name to the fragment's openPlayStore when the package manager has no launch intent for it.
 */
package app.ui.base;

import android.content.Intent;

import dev.lordeza.maru.view.base.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Action for launching the app named by woozoora_package_name
 */
public final class LaunchPackageAction extends Lambda implements Function1 {

    public final BaseFragment fragment;

    public LaunchPackageAction(BaseFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p0) {
        Intrinsics.checkNotNullParameter((Unit) p0, "it");
        BaseFragment fragment = this.fragment;
        String packageName = fragment.getString(dev.lordeza.maru.R.string.woozoora_package_name);
        Intent launchIntent = fragment.requireContext().getPackageManager().getLaunchIntentForPackage(packageName);
        // launched stays null only when no launch intent was found, which is the one case that
        // falls through to openPlayStore.
        Unit launched;
        if (launchIntent != null) {
            // FLAG_ACTIVITY_NEW_TASK starts the other app in its own task rather than on top of
            // this app's back stack.
            fragment.startActivity(launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            launched = Unit.INSTANCE;
        } else {
            launched = null;
        }
        // The package has no launch intent, so it is not installed
        if (launched == null) {
            fragment.openPlayStore(packageName);
        }
        return Unit.INSTANCE;
    }
}
