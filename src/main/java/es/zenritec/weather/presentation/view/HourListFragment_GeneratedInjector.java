/*
 * Hilt entry point installed in FragmentComponent; Hilt_HourListFragment casts its component to
 * this interface and calls injectHourListFragment once to fill the fragment's fields.
 */
package es.zenritec.weather.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HourListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HourListFragment_GeneratedInjector {
  void injectHourListFragment(HourListFragment hourListFragment);
}
