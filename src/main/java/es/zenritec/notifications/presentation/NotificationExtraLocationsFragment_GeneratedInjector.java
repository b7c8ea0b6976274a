/*
 * Fragment-component entry point through which the extra-locations fragment receives its field
 * injections.
 */
package es.zenritec.notifications.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationExtraLocationsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface NotificationExtraLocationsFragment_GeneratedInjector {
  /**
   * Called from the base fragment's onAttach, guarded so that it runs once per instance.
   */
  void inject(NotificationExtraLocationsFragment notificationExtraLocationsFragment);
}
