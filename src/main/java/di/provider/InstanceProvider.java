package di.provider;

/**
 * get() returns the constructor value every time, null included.
 */
public final class InstanceProvider<T> implements javax.inject.Provider {
  public final T value;

  public InstanceProvider(T value) {
    this.value = value;
  }

  @Override
  public T get() {
    return value;
  }
}
