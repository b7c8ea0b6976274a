/*
 * Entry point installed in FragmentComponent; Hilt_PollenRegionDetailsFragment reaches its inject
 * method by casting the object from its a0() and passing itself.
 */
package es.zenritec.pollen.presentation.regiondetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PollenRegionDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PollenRegionDetailsFragment_GeneratedInjector {
  void inject(PollenRegionDetailsFragment pollenRegionDetailsFragment);
}
