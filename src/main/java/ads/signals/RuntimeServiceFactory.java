/*
 * Assembles a RuntimeService from four injected providers. Each get() call pulls a context, an
 * executor, a settings store and a runtime config, then constructs a new service from them.
 */
package ads.signals;

import android.content.Context;

import java.util.concurrent.Executor;

public final class RuntimeServiceFactory implements InstanceFactory {
  public final InstanceProvider contextSupplier;
  public final InstanceProvider executorSupplier;
  public final InstanceProvider settingsSupplier;
  public final InstanceProvider configSupplier;

  public RuntimeServiceFactory(
      InstanceProvider contextSupplier,
      InstanceProvider executorSupplier,
      InstanceProvider settingsSupplier,
      InstanceProvider configSupplier) {
    this.contextSupplier = contextSupplier;
    this.executorSupplier = executorSupplier;
    this.settingsSupplier = settingsSupplier;
    this.configSupplier = configSupplier;
  }

  @Override
  public final Object get() {
    // The providers are queried on every call, in this order, and each result is cast; a provider
    // that returns the wrong type fails with ClassCastException.
    Context context = (Context) contextSupplier.get();
    Executor executor = (Executor) executorSupplier.get();
    SettingsStore settings = (SettingsStore) settingsSupplier.get();
    RuntimeConfig config = (RuntimeConfig) configSupplier.get();
    // Nothing is cached, so each get() returns a distinct service instance.
    return new RuntimeService(context, executor, settings, config);
  }
}
