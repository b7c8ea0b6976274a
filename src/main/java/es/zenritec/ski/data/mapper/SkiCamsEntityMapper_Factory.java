/*
 * Provides SkiCamsEntityMapper to Dagger by calling the no-argument constructor on every get(), so
 * each request yields a separate mapper object.
 */
package es.zenritec.ski.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SkiCamsEntityMapper_Factory implements Factory<SkiCamsEntityMapper> {
  @Override
  public final SkiCamsEntityMapper get() {
    return new SkiCamsEntityMapper();
  }

  public static final class InstanceHolder {
    static {
      new SkiCamsEntityMapper_Factory();
    }
  }
}
