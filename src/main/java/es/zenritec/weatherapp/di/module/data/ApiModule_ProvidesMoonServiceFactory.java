/*
 * Dagger factory typed to supply a MoonService; it stores no dependencies, so get() behaves
 * identically on each call.
 */
package es.zenritec.weatherapp.di.module.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import es.zenritec.moon.data.MoonService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvidesMoonServiceFactory implements Factory<MoonService> {
  @Override
  public MoonService get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
