/*
 * Dagger provider returning a new BoxDisplayMapper per get() call, created through its no-argument
 * constructor.
 */
package es.zenritec.layoutcurrentconditions.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BoxDisplayMapper_Factory implements Factory<BoxDisplayMapper> {
  @Override
  public final BoxDisplayMapper get() {
    return new BoxDisplayMapper();
  }

  /**
   * Loading this holder only builds a discarded factory.
   */
  public static final class InstanceHolder {
    static {
      new BoxDisplayMapper_Factory();
    }
  }
}
