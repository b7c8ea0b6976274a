/*
 * Dagger factory with no dependencies whose get() returns Boolean.TRUE on every call, the value
 * bound by the CompareByDaysOrHoursViewModel key module. Its holder constructs one factory when
 * its class loads.
 */
package es.zenritec.compare.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompareByDaysOrHoursViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new CompareByDaysOrHoursViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
