/*
 * Dagger factory for SettingsService. get() uses no stored state, while the static
 * provideSettingsService produces the service only from the ApiModule and Retrofit supplied by its
 * caller.
 */
package es.zenritec.weatherapp.di.module.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import es.zenritec.airquality.presentation.composable.ComposeLayoutKt;
import es.zenritec.core.data.service.SettingsService;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvidesSettingsServiceFactory implements Factory<SettingsService> {
  @Override
  public SettingsService get() {
    // Always throws a NullPointerException.
    throw null;
  }

  public static SettingsService provideSettingsService(ApiModule instance, Retrofit retrofit) {
    // ComposeLayoutKt.createService gets the module, the Retrofit and the SettingsService class;
    // the Object it returns is cast, so any other type raises ClassCastException.
    SettingsService service = (SettingsService) ComposeLayoutKt.createService(instance, retrofit,
        "retrofit", SettingsService.class, "create(...)");
    Preconditions.b(service);
    return service;
  }
}
