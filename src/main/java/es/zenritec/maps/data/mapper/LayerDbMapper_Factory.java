/*
 * Dagger factory that constructs a fresh LayerDbMapper each time get() is called.
 */
package es.zenritec.maps.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LayerDbMapper_Factory implements Factory<LayerDbMapper> {
  @Override
  public final LayerDbMapper get() {
    return new LayerDbMapper();
  }

  /**
   * The static initializer creates a factory without keeping it.
   */
  public static final class InstanceHolder {
    static {
      new LayerDbMapper_Factory();
    }
  }
}
