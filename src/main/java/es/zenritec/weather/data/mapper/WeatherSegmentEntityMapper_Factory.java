/*
 * Dagger factory that builds a new WeatherSegmentEntityMapper on every get() call, since the
 * mapper is created with no arguments. InstanceHolder's static block constructs one factory when
 * initialized.
 */
package es.zenritec.weather.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WeatherSegmentEntityMapper_Factory implements Factory<WeatherSegmentEntityMapper> {
  @Override
  public final WeatherSegmentEntityMapper get() {
    return new WeatherSegmentEntityMapper();
  }

  public static final class InstanceHolder {
    static {
      new WeatherSegmentEntityMapper_Factory();
    }
  }
}
