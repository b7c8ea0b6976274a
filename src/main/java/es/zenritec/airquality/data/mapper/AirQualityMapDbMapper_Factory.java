/*
 * Dagger factory whose get builds a new AirQualityMapDbMapper with no arguments on each call, so
 * no instance is shared. InstanceHolder's static block creates a factory without storing it.
 */
package es.zenritec.airquality.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AirQualityMapDbMapper_Factory implements Factory<AirQualityMapDbMapper> {
  @Override
  public AirQualityMapDbMapper get() {
    return new AirQualityMapDbMapper();
  }

  public static final class InstanceHolder {
    static {
      new AirQualityMapDbMapper_Factory();
    }
  }
}
