/*
 * Dagger factory whose get() is declared to return a MapService; the class has no fields, so every
 * call is independent.
 */
package es.zenritec.weatherapp.di.module.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import es.zenritec.maps.data.MapService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvidesMapsServiceFactory implements Factory<MapService> {
  @Override
  public MapService get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
