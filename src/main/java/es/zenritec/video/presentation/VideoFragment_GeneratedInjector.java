/*
 * Declares the inject entry point, installed in the fragment component, that Hilt_VideoFragment
 * casts its component to in onAttach to fill VideoFragment's members.
 */
package es.zenritec.video.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = VideoFragment.class
)
@GeneratedEntryPoint
public interface VideoFragment_GeneratedInjector {
  void inject(VideoFragment videoFragment);
}
