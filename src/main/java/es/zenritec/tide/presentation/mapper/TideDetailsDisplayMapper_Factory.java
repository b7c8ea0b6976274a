/*
 * Dagger Factory for TideDetailsDisplayMapper, built with its no-argument constructor and given no
 * scope.
 */
package es.zenritec.tide.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TideDetailsDisplayMapper_Factory implements Factory<TideDetailsDisplayMapper> {
  /**
   * Each call creates a separate mapper; the factory keeps no state between calls.
   */
  @Override
  public final TideDetailsDisplayMapper get() {
    return new TideDetailsDisplayMapper();
  }

  public static final class InstanceHolder {
    static {
      new TideDetailsDisplayMapper_Factory();
    }
  }
}
