/*
 * Supplies SeaSportEntityMapper instances through the Factory interface. get builds a new mapper
 * with the no-argument constructor on each call, so nothing is cached or shared.
 */
package es.zenritec.seasports.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SeaSportEntityMapper_Factory implements Factory<SeaSportEntityMapper> {
  @Override
  public final Object get() {
    return new SeaSportEntityMapper();
  }

  public static final class InstanceHolder {
    static {
      new SeaSportEntityMapper_Factory();
    }
  }
}
