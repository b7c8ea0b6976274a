/*
 * Dagger factory for LayoutLocationService with two paths. The instance get() holds no
 * dependencies. The static provideLayoutLocationService depends only on the ApiModule and Retrofit
 * passed as arguments, so it can be called without a factory instance.
 */
package es.zenritec.weatherapp.di.module.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import es.zenritec.airquality.presentation.composable.ComposeLayoutKt;
import es.zenritec.layoutcurrentconditions.data.LayoutLocationService;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvidesLayoutLocationServiceFactory implements Factory<LayoutLocationService> {
  @Override
  public LayoutLocationService get() {
    // Always throws a NullPointerException.
    throw null;
  }

  public static LayoutLocationService provideLayoutLocationService(ApiModule instance,
      Retrofit retrofit) {
    // The module, the Retrofit and the LayoutLocationService interface class go to
    // ComposeLayoutKt.createService; the cast throws ClassCastException if the returned object is
    // not a LayoutLocationService.
    LayoutLocationService service = (LayoutLocationService) ComposeLayoutKt.createService(instance,
        retrofit, "retrofit", LayoutLocationService.class, "create(...)");
    Preconditions.b(service);
    return service;
  }
}
