/*
 * Dagger factory for MeteogramDisplayMapper: every get call builds a fresh mapper through its
 * no-argument constructor, so this factory keeps no instance between calls.
 */
package es.zenritec.weather.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MeteogramDisplayMapper_Factory implements Factory<MeteogramDisplayMapper> {
  @Override
  public final MeteogramDisplayMapper get() {
    return new MeteogramDisplayMapper();
  }

  public static final class InstanceHolder {
    static {
      new MeteogramDisplayMapper_Factory();
    }
  }
}
