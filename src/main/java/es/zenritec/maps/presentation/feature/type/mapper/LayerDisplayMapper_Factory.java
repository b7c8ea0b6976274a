/*
 * Dagger factory that supplies LayerDisplayMapper through its no-argument constructor, with no
 * injected dependencies.
 */
package es.zenritec.maps.presentation.feature.type.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LayerDisplayMapper_Factory implements Factory<LayerDisplayMapper> {

  public static final class InstanceHolder {
    static {
      new LayerDisplayMapper_Factory();
    }
  }

  @Override // javax.inject.Provider
  public final LayerDisplayMapper get() {
    return new LayerDisplayMapper();
  }
}
