/*
 * Entry point installed in the fragment component. The fragment base class casts its component to
 * this interface in onAttach to inject a MapDetailFragment's members.
 */
package es.zenritec.maps.presentation.feature.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = MapDetailFragment.class)
@InstallIn(FragmentComponent.class)
public interface MapDetailFragment_GeneratedInjector {
    void injectMapDetailFragment(MapDetailFragment mapDetailFragment);
}
