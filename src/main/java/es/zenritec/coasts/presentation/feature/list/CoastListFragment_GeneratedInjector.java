/*
 * Hilt entry point installed in FragmentComponent. Hilt_CoastListFragment casts its component to
 * this interface and calls inject once, on its first onAttach.
 */
package es.zenritec.coasts.presentation.feature.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CoastListFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface CoastListFragment_GeneratedInjector {
  void inject(CoastListFragment coastListFragment);
}
