/*
 * Produces a value on each get() call by reading a set from the source provider and passing it
 * through the mapper.
 */
package ads.signals;

import java.util.Set;

public final class SetDerivedProvider implements InstanceFactory {
  public final SetTransformer mapper;
  public final InstanceProvider source;

  public SetDerivedProvider(SetTransformer mapper, InstanceProvider source) {
    this.mapper = mapper;
    this.source = source;
  }

  @Override
  public final Object get() {
    // source must be a SetInstanceFactory; any other provider fails this cast.
    Set set = ((SetInstanceFactory) source).get();
    return mapper.transform(set);
  }
}
