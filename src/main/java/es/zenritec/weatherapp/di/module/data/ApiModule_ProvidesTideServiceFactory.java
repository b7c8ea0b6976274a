/*
 * Dagger factory declared to supply a TideService through get(); no state is kept between calls.
 */
package es.zenritec.weatherapp.di.module.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import es.zenritec.tide.data.TideService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvidesTideServiceFactory implements Factory<TideService> {
  @Override
  public TideService get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
