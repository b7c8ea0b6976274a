/*
 * Dagger factory for CurrentConditionEntityMapper; each get() constructs a new mapper with no
 * arguments.
 */
package es.zenritec.layoutcurrentconditions.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CurrentConditionEntityMapper_Factory implements Factory<CurrentConditionEntityMapper> {
  @Override
  public final CurrentConditionEntityMapper get() {
    return new CurrentConditionEntityMapper();
  }

  /**
   * Loading this holder creates one factory instance and keeps no reference to it.
   */
  public static final class InstanceHolder {
    static {
      new CurrentConditionEntityMapper_Factory();
    }
  }
}
