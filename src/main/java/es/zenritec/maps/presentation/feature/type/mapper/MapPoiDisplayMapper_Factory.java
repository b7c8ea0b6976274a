/*
 * Dagger factory that supplies MapPoiDisplayMapper through its no-argument constructor and takes
 * no dependencies.
 */
package es.zenritec.maps.presentation.feature.type.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapPoiDisplayMapper_Factory implements Factory<MapPoiDisplayMapper> {

  public static final class InstanceHolder {
    static {
      new MapPoiDisplayMapper_Factory();
    }
  }

  @Override // javax.inject.Provider
  public final MapPoiDisplayMapper get() {
    return new MapPoiDisplayMapper();
  }
}
