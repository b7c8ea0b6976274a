/*
 * Dagger factory for a Boolean bound in CoastListViewModel's Hilt key module. get() has no inputs
 * and always returns Boolean.TRUE, so every request gets the same constant.
 */
package es.zenritec.coasts.presentation.feature.list;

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
public final class CoastListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new CoastListViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
