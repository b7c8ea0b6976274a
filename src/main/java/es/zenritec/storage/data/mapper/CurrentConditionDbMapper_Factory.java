/*
 * Provides CurrentConditionDbMapper objects to Dagger through the Factory interface, with no
 * dependencies to resolve and no scope.
 */
package es.zenritec.storage.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CurrentConditionDbMapper_Factory implements Factory<CurrentConditionDbMapper> {
  /**
   * A fresh mapper is returned per call, so instances are not shared by this factory.
   */
  @Override
  public final CurrentConditionDbMapper get() {
    return new CurrentConditionDbMapper();
  }

  public static final class InstanceHolder {
    static {
      new CurrentConditionDbMapper_Factory();
    }
  }
}
