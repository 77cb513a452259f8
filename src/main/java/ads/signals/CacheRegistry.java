/*
 * Exposes a lock object and three concurrent maps as public shared state; nothing here reads or
 * writes them.
 */
package ads.signals;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheRegistry {
  public final Object lock = new Object();
  /**
   * The maps are raw-typed, so keys and values are unchecked Objects.
   */
  public final ConcurrentHashMap signalsByKey =
      new ConcurrentHashMap<>();
  public final ConcurrentHashMap watchers =
      new ConcurrentHashMap<>();
  public final ConcurrentHashMap handlers =
      new ConcurrentHashMap<>();
}
