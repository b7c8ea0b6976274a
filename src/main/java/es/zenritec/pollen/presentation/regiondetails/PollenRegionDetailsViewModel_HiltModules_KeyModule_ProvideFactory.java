/*
 * Factory<Boolean> named for PollenRegionDetailsViewModel that yields Boolean.TRUE on every get
 * call, with no inputs and no state, so every caller sees the same constant.
 */
package es.zenritec.pollen.presentation.regiondetails;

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
public final class PollenRegionDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    /**
     * Shared instance, created on first use of InstanceHolder.
     */
    static final PollenRegionDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PollenRegionDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
