/*
 * Provides SkiWeatherPoiDisplayMapper objects to Dagger through the Factory interface, taking no
 * inputs and applying no scope.
 */
package es.zenritec.ski.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SkiWeatherPoiDisplayMapper_Factory implements Factory<SkiWeatherPoiDisplayMapper> {
  /**
   * Every invocation returns a newly constructed mapper instead of caching one.
   */
  @Override
  public final SkiWeatherPoiDisplayMapper get() {
    return new SkiWeatherPoiDisplayMapper();
  }

  public static final class InstanceHolder {
    static {
      new SkiWeatherPoiDisplayMapper_Factory();
    }
  }
}
