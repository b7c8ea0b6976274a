/*
 * Dagger factory typed to supply a SkiService; it declares no fields, so get() runs the same way
 * on every call.
 */
package es.zenritec.weatherapp.di.module.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import es.zenritec.ski.data.SkiService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvidesSkiServiceFactory implements Factory<SkiService> {
  @Override
  public SkiService get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
