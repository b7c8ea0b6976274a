/*
 * Dagger factory returning a fresh WeatherStructureEntityMapper from each get(), built with no
 * dependencies. InstanceHolder constructs one factory in its static initializer when that nested
 * class is initialized.
 */
package es.zenritec.weather.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WeatherStructureEntityMapper_Factory implements Factory<WeatherStructureEntityMapper> {
  @Override
  public final WeatherStructureEntityMapper get() {
    return new WeatherStructureEntityMapper();
  }

  public static final class InstanceHolder {
    static {
      new WeatherStructureEntityMapper_Factory();
    }
  }
}
