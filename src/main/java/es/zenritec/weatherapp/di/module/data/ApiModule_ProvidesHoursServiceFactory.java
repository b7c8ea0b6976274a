/*
 * Dagger factory typed to supply an HoursService through get(); it has no fields or constructor,
 * so nothing is shared between calls.
 */
package es.zenritec.weatherapp.di.module.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import es.zenritec.core.data.service.HoursService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvidesHoursServiceFactory implements Factory<HoursService> {
  @Override
  public HoursService get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
