/*
 * Hilt entry point installed in the fragment component; Hilt_PollenRegionFragment casts its
 * component to this interface and calls inject on the first attach.
 */
package es.zenritec.pollen.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PollenRegionFragment.class
)
@GeneratedEntryPoint
public interface PollenRegionFragment_GeneratedInjector {
    void inject(PollenRegionFragment pollenRegionFragment);
}
