/*
 * Initializes a mediation adapter. It sets the enabled flag on the held wrapper, then calls the
 * remote initialize with the context wrapped in an object handle.
 */
package ads.signals;

import android.content.Context;

import java.util.Objects;

import sdk.dynamic.ObjectHandleImpl;

public final class SettingsPolicyHandler implements AdapterInitializer {
  public final AdapterHolder initializer;

  public SettingsPolicyHandler(AdapterHolder initializer) {
    this.initializer = initializer;
  }

  @Override
  public final void initialize(boolean enabled, Context context, InitCallback callback)
      throws AdapterInitException {
    AdapterHolder holder = this.initializer;
    try {
      ((MediationAdapterWrapper) holder.adapter).setEnabled(enabled);
      MediationAdapterWrapper wrapper = (MediationAdapterWrapper) holder.adapter;
      Objects.requireNonNull(wrapper);
      try {
        // Any Throwable from the remote call is wrapped in AdapterCallException; the outer catch
        // then turns that into AdapterInitException, which carries the original cause.
        wrapper.remote.initialize(new ObjectHandleImpl<>(context));
      } catch (Throwable e) {
        throw new AdapterCallException(e);
      }
    } catch (AdapterCallException e) {
      throw new AdapterInitException(e.getCause());
    }
  }
}
