/*
 * Dagger factory for the notification view model's key module; get always returns Boolean.TRUE.
 */
package es.zenritec.notifications.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  /**
   * Initializing this holder runs its static block, which constructs one factory instance.
   */
  public static final class InstanceHolder {
    static {
      new NotificationViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
