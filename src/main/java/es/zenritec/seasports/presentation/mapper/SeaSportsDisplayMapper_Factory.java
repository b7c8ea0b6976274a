/*
 * Supplies SeaSportsDisplayMapper to Dagger: each get() call builds a fresh mapper through its
 * no-argument constructor, so callers never share an instance through this factory.
 */
package es.zenritec.seasports.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SeaSportsDisplayMapper_Factory implements Factory<SeaSportsDisplayMapper> {
  @Override
  public final SeaSportsDisplayMapper get() {
    return new SeaSportsDisplayMapper();
  }

  public static final class InstanceHolder {
    static {
      new SeaSportsDisplayMapper_Factory();
    }
  }
}
