/*
 * Factory<Boolean> named for PssRainGraphViewModel whose get returns the Boolean.TRUE constant
 * each time, needing no dependencies or state.
 */
package es.zenritec.pss.presentation;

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
    "KotlinInternalInJava",
    "cast"
})
public final class PssRainGraphViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    /**
     * Single factory object, initialized lazily when InstanceHolder is first touched.
     */
    static final PssRainGraphViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PssRainGraphViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
