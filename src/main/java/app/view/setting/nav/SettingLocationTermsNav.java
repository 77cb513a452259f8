/*
 * Opens the terms screen showing the location-based service text. It has the same flow as the
 * license variant, with different resources.
 */
package app.view.setting.nav;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dev.lordeza.maru.view.setting.SettingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SettingLocationTermsNav extends Lambda implements Function1 {
  public final SettingFragment fragment;

  public SettingLocationTermsNav(final SettingFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(final Object p1) {
    final SettingFragment fragment = this.fragment;
    final NavController navController = NavHostFragment.findNavController(fragment);
    final int actionId = dev.lordeza.maru.R.id.action_setting_fragment_to_termsFragment;
    final Bundle bundle = new Bundle();
    // The raw resource id is the text to display, and the string id below is the screen title,
    // under the same keys the terms destination reads.
    bundle.putInt("terms_type", dev.lordeza.maru.R.raw.location_based_service);
    bundle.putInt("terms_title", dev.lordeza.maru.R.string.setting_terms_location_based_service);
    navController.navigate(actionId, bundle, null);
    return Unit.INSTANCE;
  }
}
