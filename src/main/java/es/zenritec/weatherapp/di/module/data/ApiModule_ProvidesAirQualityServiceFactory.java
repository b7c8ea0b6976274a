/*
 * Dagger factory typed to supply an AirQualityService; it declares no fields or constructor
 * arguments, so get() never depends on earlier calls or injected values.
 */
package es.zenritec.weatherapp.di.module.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import es.zenritec.airquality.data.AirQualityService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvidesAirQualityServiceFactory implements Factory<AirQualityService> {
  @Override
  public AirQualityService get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
