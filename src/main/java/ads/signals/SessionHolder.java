/*
 * Pairs a SourceWrapper built from a source with a private lock object. getState reads the
 * wrapper's state directly, and getLock exposes the lock for callers to synchronize on.
 */
package ads.signals;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a wrapped source together with its lock object and bookkeeping fields.
 */
public final class SessionHolder implements SourceHolder {
  /**
   * Starts false; nothing in this class changes it.
   */
  public boolean enabled;
  public final SourceWrapper delegate;
  /**
   * Starts at zero; nothing in this class changes it.
   */
  public int count;
  /**
   * A plain ArrayList, which is not synchronized by itself.
   */
  public final List entries;
  public final Object lock;

  @Override
  public final SourceState getState() {
    return this.delegate.state;
  }

  @Override
  public final Object getLock() {
    return this.lock;
  }

  public SessionHolder(SourceBase source, boolean option) {
    this.delegate = new SourceWrapper(source, option);
    this.entries = new ArrayList();
    this.lock = new Object();
  }
}
