/*
 * Entry point installed in FragmentComponent, which Hilt_TidesFragment casts its component to in
 * order to call injectTidesFragment during onAttach.
 */
package es.zenritec.tide.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TidesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TidesFragment_GeneratedInjector {
  void injectTidesFragment(TidesFragment tidesFragment);
}
