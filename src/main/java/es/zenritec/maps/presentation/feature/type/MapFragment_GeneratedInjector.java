/*
 * Entry point in the fragment component. The map fragment base class casts its component to it in
 * onAttach to inject MapFragment members.
 */
package es.zenritec.maps.presentation.feature.type;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = MapFragment.class)
@InstallIn(FragmentComponent.class)
public interface MapFragment_GeneratedInjector {
    void injectMapFragment(MapFragment mapFragment);
}
