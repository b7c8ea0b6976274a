/*
 * Hilt entry point in the fragment component; Hilt_FilterRegionFragment casts its component to
 * this type and calls injectFilterRegionFragment on first attach.
 */
package es.zenritec.filters.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FilterRegionFragment.class
)
public interface FilterRegionFragment_GeneratedInjector {
    void injectFilterRegionFragment(FilterRegionFragment filterRegionFragment);
}
