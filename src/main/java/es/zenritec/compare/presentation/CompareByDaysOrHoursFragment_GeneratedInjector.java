/*
 * Hilt entry point installed in the fragment component. Hilt_CompareByDaysOrHoursFragment casts
 * its generated component to this type during onAttach and calls inject once on the concrete
 * fragment.
 */
package es.zenritec.compare.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CompareByDaysOrHoursFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CompareByDaysOrHoursFragment_GeneratedInjector {
  void inject(CompareByDaysOrHoursFragment compareByDaysOrHoursFragment);
}
