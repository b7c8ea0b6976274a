/*
 * Dagger factory typed to supply a PollenService; without fields or constructor arguments, get()
 * has no inputs and no shared state.
 */
package es.zenritec.weatherapp.di.module.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import es.zenritec.pollen.data.PollenService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvidesPollenServiceFactory implements Factory<PollenService> {
  @Override
  public PollenService get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
