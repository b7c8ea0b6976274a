/*
 * Installed in FragmentComponent; Hilt_SkiFragment casts the fragment component to this interface
 * and calls inject once, on the first onAttach.
 */
package es.zenritec.ski.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SkiFragment.class)
@GeneratedEntryPoint
@InstallIn( {FragmentComponent.class})
public interface SkiFragment_GeneratedInjector {
  void inject(SkiFragment skiFragment);
}
