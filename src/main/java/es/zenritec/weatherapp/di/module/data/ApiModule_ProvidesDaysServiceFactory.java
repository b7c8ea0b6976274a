/*
 * Dagger factory for DaysService. The instance method get() keeps no state, while the static
 * providesDaysService builds the service from an ApiModule and a Retrofit that the caller passes
 * in.
 */
package es.zenritec.weatherapp.di.module.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import es.zenritec.airquality.presentation.composable.ComposeLayoutKt;
import es.zenritec.core.data.service.DaysService;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvidesDaysServiceFactory implements Factory<DaysService> {
  @Override
  public DaysService get() {
    // Always throws a NullPointerException.
    throw null;
  }

  public static DaysService providesDaysService(ApiModule instance, Retrofit retrofit) {
    // ComposeLayoutKt.createService receives both arguments plus the DaysService interface class;
    // its Object result is cast, which fails if another type comes back.
    DaysService service = (DaysService) ComposeLayoutKt.createService(instance, retrofit, "retrofit",
        DaysService.class, "create(...)");
    Preconditions.b(service);
    return service;
  }
}
