/*
 * Dagger factory whose get() is typed to return a SeaSportsService; the class holds no fields, so
 * calls share nothing.
 */
package es.zenritec.weatherapp.di.module.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import es.zenritec.seasports.data.SeaSportsService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvidesSeaSportsServiceFactory implements Factory<SeaSportsService> {
  @Override
  public SeaSportsService get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
