/*
 * Dagger factory for CoastEntityMapper with no dependencies and no state. Every get() returns a
 * newly constructed mapper rather than a cached one.
 */
package es.zenritec.coasts.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoastEntityMapper_Factory implements Factory<CoastEntityMapper> {
  @Override
  public final CoastEntityMapper get() {
    return new CoastEntityMapper();
  }

  public static final class InstanceHolder {
    static {
      new CoastEntityMapper_Factory();
    }
  }
}
