package di.provider;

public final class ScopedProvider<T> implements javax.inject.Provider<T> {
  public static final Object UNINITIALIZED = new Object();

  public volatile javax.inject.Provider<T> provider;
  public volatile Object instance = UNINITIALIZED;

  public ScopedProvider(javax.inject.Provider<T> provider) {
    this.provider = provider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    Object result = instance;
    // The check is repeated under the lock so only one thread ever calls the provider.
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = provider.get();
          // Re-reads instance because provider.get() may re-enter get() on this thread and store a
          // value first; a different value there fails.
          instance = result = verifyResult(instance, result);
          // The provider is released after its one call.
          provider = null;
        }
      }
    }
    return (T) result;
  }

  // Fails when a re-entrant call already stored a different instance
  public static Object verifyResult(Object currentInstance, Object result) {
    if (currentInstance != UNINITIALIZED && currentInstance != result) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning "
              + "different results: "
              + currentInstance
              + " & "
              + result
              + ". This is likely due to a "
              + "circular dependency.");
    }
    return result;
  }
}
