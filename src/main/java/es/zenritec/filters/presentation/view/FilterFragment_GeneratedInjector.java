/*
 * Hilt entry point in the fragment component; Hilt_FilterFragment casts its component to this type
 * and calls injectFilterFragment on first attach.
 */
package es.zenritec.filters.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FilterFragment.class
)
public interface FilterFragment_GeneratedInjector {
    void injectFilterFragment(FilterFragment filterFragment);
}
