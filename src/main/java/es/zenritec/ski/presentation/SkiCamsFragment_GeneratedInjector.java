/*
 * Entry-point interface installed in FragmentComponent; Hilt_SkiCamsFragment casts the component
 * object to it and calls inject on attach to fill SkiCamsFragment's dependencies.
 */
package es.zenritec.ski.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SkiCamsFragment.class)
@GeneratedEntryPoint
@InstallIn( {FragmentComponent.class})
public interface SkiCamsFragment_GeneratedInjector {
  void inject(SkiCamsFragment skiCamsFragment);
}
