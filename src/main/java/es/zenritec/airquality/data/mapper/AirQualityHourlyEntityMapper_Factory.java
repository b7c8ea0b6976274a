/*
 * Dagger factory whose get builds a new AirQualityHourlyEntityMapper with no arguments on each
 * call, so no instance is shared. InstanceHolder's static block creates a factory without storing
 * it.
 */
package es.zenritec.airquality.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AirQualityHourlyEntityMapper_Factory implements Factory<AirQualityHourlyEntityMapper> {
  @Override
  public AirQualityHourlyEntityMapper get() {
    return new AirQualityHourlyEntityMapper();
  }

  public static final class InstanceHolder {
    static {
      new AirQualityHourlyEntityMapper_Factory();
    }
  }
}
