/*
 * Dagger factory that returns a newly built MapDetailEntityMapper from each get(), with no caching
 * between calls.
 */
package es.zenritec.maps.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapDetailEntityMapper_Factory implements Factory<MapDetailEntityMapper> {
  @Override
  public final MapDetailEntityMapper get() {
    return new MapDetailEntityMapper();
  }

  /**
   * Its static block constructs a factory and stores it nowhere.
   */
  public static final class InstanceHolder {
    static {
      new MapDetailEntityMapper_Factory();
    }
  }
}
