/*
 * Dagger factory that supplies FilterLayerDisplayMapper by calling its no-argument constructor; it
 * has no dependencies to inject.
 */
package es.zenritec.maps.presentation.feature.type.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterLayerDisplayMapper_Factory implements Factory<FilterLayerDisplayMapper> {

  public static final class InstanceHolder {
    static {
      new FilterLayerDisplayMapper_Factory();
    }
  }

  @Override // javax.inject.Provider
  public final FilterLayerDisplayMapper get() {
    return new FilterLayerDisplayMapper();
  }
}
