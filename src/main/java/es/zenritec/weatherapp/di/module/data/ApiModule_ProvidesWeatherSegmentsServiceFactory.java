/*
 * Dagger factory typed to supply a WeatherSegmentsService through get(); the class declares no
 * fields or constructor arguments, so calls share no state.
 */
package es.zenritec.weatherapp.di.module.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import es.zenritec.weather.data.service.WeatherSegmentsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvidesWeatherSegmentsServiceFactory implements Factory<WeatherSegmentsService> {
  @Override
  public WeatherSegmentsService get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
