/*
 * Dagger provider for LayerEntityMapper; get() runs the no-argument constructor, so callers never
 * share an instance.
 */
package es.zenritec.maps.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LayerEntityMapper_Factory implements Factory<LayerEntityMapper> {
  @Override
  public final LayerEntityMapper get() {
    return new LayerEntityMapper();
  }

  /**
   * Loading this class builds one factory that nothing references.
   */
  public static final class InstanceHolder {
    static {
      new LayerEntityMapper_Factory();
    }
  }
}
