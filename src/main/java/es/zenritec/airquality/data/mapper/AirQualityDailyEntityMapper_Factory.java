/*
 * Dagger factory whose get builds a new AirQualityDailyEntityMapper with no arguments on each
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
public final class AirQualityDailyEntityMapper_Factory implements Factory<AirQualityDailyEntityMapper> {
  @Override
  public AirQualityDailyEntityMapper get() {
    return new AirQualityDailyEntityMapper();
  }

  public static final class InstanceHolder {
    static {
      new AirQualityDailyEntityMapper_Factory();
    }
  }
}
