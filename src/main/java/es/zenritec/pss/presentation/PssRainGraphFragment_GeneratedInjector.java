/*
 * Declares the inject call that Hilt_PssRainGraphFragment makes once per fragment after casting
 * its a0() result to this FragmentComponent entry point.
 */
package es.zenritec.pss.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PssRainGraphFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PssRainGraphFragment_GeneratedInjector {
  void inject(PssRainGraphFragment pssRainGraphFragment);
}
