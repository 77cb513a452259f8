/*
 * Builds a ListenerBinding from the listener source returned by the injected provider, pairing it
 * with the background executor.
 */
package ads.signals;

public final class ConfiguredProviderFactory implements InstanceFactory {
  public final InstanceProvider source;

  /**
   * Only the source provider is stored.
   */
  public ConfiguredProviderFactory(ProviderModule module, InstanceProvider source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    ListenerSource listenerSource = (ListenerSource) this.source.get();
    return new ListenerBinding(listenerSource, AdExecutors.background);
  }
}
