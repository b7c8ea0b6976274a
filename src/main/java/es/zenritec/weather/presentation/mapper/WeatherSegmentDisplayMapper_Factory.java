/*
 * Dagger factory for WeatherSegmentDisplayMapper: each get call builds a new mapper with the
 * no-argument constructor, so this factory caches nothing and hands each caller its own instance.
 */
package es.zenritec.weather.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WeatherSegmentDisplayMapper_Factory implements Factory<WeatherSegmentDisplayMapper> {
  @Override
  public final WeatherSegmentDisplayMapper get() {
    return new WeatherSegmentDisplayMapper();
  }

  public static final class InstanceHolder {
    static {
      new WeatherSegmentDisplayMapper_Factory();
    }
  }
}
