/*
 * Dagger factory whose get() is typed to return a BeachesService; the class keeps no fields, so
 * repeated calls behave the same way.
 */
package es.zenritec.weatherapp.di.module.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import es.zenritec.beaches.data.BeachesService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvidesBeachesServiceFactory implements Factory<BeachesService> {
  @Override
  public BeachesService get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
