/*
 * Opens the terms screen showing the license text. The argument is ignored.
 */
package app.view.setting.nav;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dev.lordeza.maru.view.setting.SettingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SettingLicenseTermsNav extends Lambda implements Function1 {
  public final SettingFragment fragment;

  public SettingLicenseTermsNav(final SettingFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(final Object p1) {
    final SettingFragment fragment = this.fragment;
    // Throws IllegalStateException if the fragment is not hosted by a NavHostFragment.
    final NavController navController = NavHostFragment.findNavController(fragment);
    final int actionId = dev.lordeza.maru.R.id.action_setting_fragment_to_termsFragment;
    final Bundle bundle = new Bundle();
    // These keys are the ones the terms destination reads: a raw resource id for the text and a
    // string id for the title.
    bundle.putInt("terms_type", dev.lordeza.maru.R.raw.license);
    bundle.putInt("terms_title", dev.lordeza.maru.R.string.setting_terms_license);
    // Fails if the action is not reachable from the current destination.
    navController.navigate(actionId, bundle, null);
    return Unit.INSTANCE;
  }
}
