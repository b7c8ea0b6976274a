/*
 * Dagger factory whose get() returns a new SkiInfoEntityMapper each time; the mapper needs no
 * injected arguments, so the factory holds no state.
 */
package es.zenritec.ski.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SkiInfoEntityMapper_Factory implements Factory<SkiInfoEntityMapper> {
  @Override
  public final SkiInfoEntityMapper get() {
    return new SkiInfoEntityMapper();
  }

  public static final class InstanceHolder {
    static {
      new SkiInfoEntityMapper_Factory();
    }
  }
}
