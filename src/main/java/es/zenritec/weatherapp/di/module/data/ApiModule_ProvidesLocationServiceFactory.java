/*
 * Dagger factory for LocationService. get() has no state to work from, and the static
 * provideLocationService takes its ApiModule and Retrofit as explicit arguments instead of reading
 * factory fields.
 */
package es.zenritec.weatherapp.di.module.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import es.zenritec.airquality.presentation.composable.ComposeLayoutKt;
import es.zenritec.coretemp.data.service.LocationService;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvidesLocationServiceFactory implements Factory<LocationService> {
  @Override
  public LocationService get() {
    // Always throws a NullPointerException.
    throw null;
  }

  public static LocationService provideLocationService(ApiModule instance, Retrofit retrofit) {
    // createService is handed the Retrofit and the LocationService class together with the module;
    // the returned Object is cast to LocationService, which fails on any other type.
    LocationService service = (LocationService) ComposeLayoutKt.createService(instance, retrofit,
        "retrofit", LocationService.class, "create(...)");
    Preconditions.b(service);
    return service;
  }
}
