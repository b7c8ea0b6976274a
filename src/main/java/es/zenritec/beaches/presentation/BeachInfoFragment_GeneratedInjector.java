/*
 * Declares the Hilt entry point, installed in the fragment component, through which
 * Hilt_BeachInfoFragment injects a BeachInfoFragment's dependencies the first time it attaches.
 */
package es.zenritec.beaches.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BeachInfoFragment.class
)
public interface BeachInfoFragment_GeneratedInjector {
  void injectBeachInfoFragment(BeachInfoFragment beachInfoFragment);
}
