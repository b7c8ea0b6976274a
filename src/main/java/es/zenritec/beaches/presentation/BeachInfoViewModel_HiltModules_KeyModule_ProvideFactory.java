/*
 * Dagger factory for the BeachInfoViewModel key module binding whose get always returns
 * Boolean.TRUE and reads no state; the InstanceHolder static initializer constructs one instance
 * and keeps no reference to it.
 */
package es.zenritec.beaches.presentation;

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
public final class BeachInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new BeachInfoViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
