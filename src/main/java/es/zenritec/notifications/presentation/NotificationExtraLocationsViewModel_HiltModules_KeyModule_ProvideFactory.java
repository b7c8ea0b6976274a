/*
 * Dagger factory that supplies a Boolean binding for the extra-locations view model's key module;
 * get always returns TRUE.
 */
package es.zenritec.notifications.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationExtraLocationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  /**
   * Loading this holder class runs its static block, which creates one factory instance.
   */
  public static final class InstanceHolder {
    static {
      new NotificationExtraLocationsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
