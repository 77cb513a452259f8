/*
 * Handles a click on the notification setting. From API 26, where notification channels exist, it
 * opens the system settings page for one channel. On older versions it navigates to the app's own
 * notification screen.
 */
package app.view.setting.nav;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dev.lordeza.maru.view.setting.SettingFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SettingNotificationClick extends Lambda implements Function1 {
  public final SettingFragment fragment;

  public SettingNotificationClick(final SettingFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(final Object p1) {
    final Fragment fragment = this.fragment;
    Objects.requireNonNull(fragment);
    if (Build.VERSION.SDK_INT >= 26) {
      // Open the system settings of the notice notification channel
      final Intent intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
      // The channel id must match the one the channel was created with, or the system page cannot
      // show that channel.
      intent.putExtra("android.provider.extra.CHANNEL_ID", "dev.lordeza.maru.util.NotificationUtils.CHANNEL_NOTICE");
      Activity activity = fragment.getActivity();
      // A fragment without an activity sends a null package name.
      String packageName = (activity != null) ? activity.getPackageName() : null;
      intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
      fragment.startActivity(intent);
    } else {
      // Below API 26 there are no channels, so the app's own screen is used instead.
      final NavController navController = NavHostFragment.findNavController(fragment);
      final int actionId = dev.lordeza.maru.R.id.action_setting_fragment_to_notificationFragment;
      final Bundle bundle = new Bundle();
      navController.navigate(actionId, bundle, null);
    }
    return Unit.INSTANCE;
  }
}
