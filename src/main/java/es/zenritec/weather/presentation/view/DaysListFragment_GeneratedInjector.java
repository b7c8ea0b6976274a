/*
 * Hilt entry point installed in FragmentComponent; Hilt_DaysListFragment casts its component to
 * this interface and calls injectDaysListFragment once to fill the fragment's fields.
 */
package es.zenritec.weather.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DaysListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DaysListFragment_GeneratedInjector {
  void injectDaysListFragment(DaysListFragment daysListFragment);
}
