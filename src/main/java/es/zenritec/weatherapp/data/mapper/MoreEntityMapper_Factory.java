/*
 * Dagger factory that supplies MoreEntityMapper instances; get() builds a new mapper with the
 * no-argument constructor on every call, so it never caches or shares one.
 */
package es.zenritec.weatherapp.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MoreEntityMapper_Factory implements Factory<MoreEntityMapper> {
  @Override
  public MoreEntityMapper get() {
    return new MoreEntityMapper();
  }

  public static final class InstanceHolder {
    static {
      new MoreEntityMapper_Factory();
    }
  }
}
