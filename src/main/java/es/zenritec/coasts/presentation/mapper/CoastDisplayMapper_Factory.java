/*
 * Dagger factory that returns a newly constructed CoastDisplayMapper from every get() call and
 * needs no dependencies. Its holder class builds one factory instance in a static initializer.
 */
package es.zenritec.coasts.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class CoastDisplayMapper_Factory implements Factory<CoastDisplayMapper> {
  @Override
  public final CoastDisplayMapper get() {
    return new CoastDisplayMapper();
  }

  public static final class InstanceHolder {
    static {
      new CoastDisplayMapper_Factory();
    }
  }
}
