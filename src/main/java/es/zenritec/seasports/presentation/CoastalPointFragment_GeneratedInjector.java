/*
 * Declares the entry point, installed in the fragment component, through which
 * CoastalPointFragment receives its members. Hilt_CoastalPointFragment casts its component to this
 * type and calls it once on attach.
 */
package es.zenritec.seasports.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CoastalPointFragment.class
)
@GeneratedEntryPoint
public interface CoastalPointFragment_GeneratedInjector {
  void injectCoastalPointFragment(CoastalPointFragment fragment);
}
