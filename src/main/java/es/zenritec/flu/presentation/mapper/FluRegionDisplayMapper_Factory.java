/*
 * Dagger provider for FluRegionDisplayMapper; get() calls the no-argument constructor, so each
 * request yields a separate mapper.
 */
package es.zenritec.flu.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FluRegionDisplayMapper_Factory implements Factory<FluRegionDisplayMapper> {
  @Override
  public final FluRegionDisplayMapper get() {
    return new FluRegionDisplayMapper();
  }

  /**
   * Its static block only constructs a factory and discards it.
   */
  public static final class InstanceHolder {
    static {
      new FluRegionDisplayMapper_Factory();
    }
  }
}
