/*
 * Dagger-marked factory that declares NimbusAdProvider as its product, but its get() never yields
 * an instance.
 */
package es.zenritec.ads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NimbusAdProvider_Factory implements Factory<NimbusAdProvider> {
  @Override
  public final NimbusAdProvider get() {
    // Throwing null raises a NullPointerException.
    throw null;
  }
}
