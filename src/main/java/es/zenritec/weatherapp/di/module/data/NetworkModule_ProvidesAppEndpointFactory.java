/*
 * Dagger factory declared to supply a String; it holds no fields or injected values, so get() has
 * no inputs.
 */
package es.zenritec.weatherapp.di.module.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidesAppEndpointFactory implements Factory<String> {
  @Override
  public String get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
