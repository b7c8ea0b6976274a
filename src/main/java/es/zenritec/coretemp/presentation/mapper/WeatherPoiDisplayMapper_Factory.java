/*
 * Builds WeatherPoiDisplayMapper objects for Dagger. get invokes the no-argument constructor on
 * each call and holds no instance, so repeated calls never return the same mapper.
 */
package es.zenritec.coretemp.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WeatherPoiDisplayMapper_Factory implements Factory<WeatherPoiDisplayMapper> {
  @Override
  public WeatherPoiDisplayMapper get() {
    return new WeatherPoiDisplayMapper();
  }

  public static final class InstanceHolder {
    static {
      new WeatherPoiDisplayMapper_Factory();
    }
  }
}
