/*
 * Dagger factory that supplies a FluDataEntityMapper, building a new one with its no-argument
 * constructor on every get() call.
 */
package es.zenritec.flu.data.repository.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FluDataEntityMapper_Factory implements Factory<FluDataEntityMapper> {
  @Override
  public final FluDataEntityMapper get() {
    return new FluDataEntityMapper();
  }

  /**
   * Loading this holder builds a factory that is never stored.
   */
  public static final class InstanceHolder {
    static {
      new FluDataEntityMapper_Factory();
    }
  }
}
