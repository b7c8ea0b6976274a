/*
 * Dagger provider creating a separate MapViewPortEntityMapper on every get(), using the
 * no-argument constructor.
 */
package es.zenritec.maps.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapViewPortEntityMapper_Factory implements Factory<MapViewPortEntityMapper> {
  @Override
  public final MapViewPortEntityMapper get() {
    return new MapViewPortEntityMapper();
  }

  /**
   * Class loading here only makes a factory that no field keeps.
   */
  public static final class InstanceHolder {
    static {
      new MapViewPortEntityMapper_Factory();
    }
  }
}
