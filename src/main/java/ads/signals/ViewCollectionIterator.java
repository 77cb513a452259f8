/*
 * Iterates a grouped map's entries and wraps each one through the owner. remove() drops the
 * current entry, subtracts its value collection's size from the parent's total and clears that
 * collection.
 */
package ads.signals;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import sdk.base.CommonUtils;

public final class ViewCollectionIterator implements Iterator {
  public Collection currentValues;
  public final Iterator entryIterator;
  public final GroupedValues owner;

  public ViewCollectionIterator(GroupedValues values) {
    this.owner = values;
    this.entryIterator = values.map.entrySet().iterator();
  }

  @Override
  public final boolean hasNext() {
    return this.entryIterator.hasNext();
  }

  @Override
  public final Object next() {
    Map.Entry entry = (Map.Entry) this.entryIterator.next();
    // Remembered so remove() knows which collection to clear and how much to subtract.
    this.currentValues = (Collection) entry.getValue();
    return this.owner.wrapEntry(entry);
  }

  @Override
  public final void remove() {
    // remove() requires a preceding next(); a second remove() without another next() fails this
    // check.
    CommonUtils.checkState(this.currentValues != null, "no calls to next() since the last call to remove()");
    this.entryIterator.remove();
    // The size is subtracted before clear(), since clear() makes it zero.
    this.owner.parent.totalSize -= this.currentValues.size();
    this.currentValues.clear();
    // Reset so that a repeated remove() is rejected.
    this.currentValues = null;
  }
}
