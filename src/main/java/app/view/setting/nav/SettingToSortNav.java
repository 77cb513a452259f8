/*
 * Navigates from the settings screen to the sort screen with an empty argument bundle. The click
 * argument is ignored.
 */
package app.view.setting.nav;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dev.lordeza.maru.view.setting.SettingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SettingToSortNav extends Lambda implements Function1 {
  public final SettingFragment fragment;

  public SettingToSortNav(final SettingFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(final Object p1) {
    final SettingFragment fragment = this.fragment;
    // Throws IllegalStateException outside a NavHostFragment, and navigate fails if the action is
    // not reachable from the current destination.
    final NavController navController = NavHostFragment.findNavController(fragment);
    final int actionId = dev.lordeza.maru.R.id.action_setting_fragment_to_sort_fragment;
    final Bundle bundle = new Bundle();
    navController.navigate(actionId, bundle, null);
    return Unit.INSTANCE;
  }
}
