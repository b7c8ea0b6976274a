package es.zenritec.coretemp.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in the fragment component, as hilt-compiler writes it for
 * NavigationFragment (Hilt_NavigationFragment casts its component to it).
 */
@OriginatingElement(
        topLevelClass = NavigationFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface NavigationFragment_GeneratedInjector {
    void injectNavigationFragment(NavigationFragment navigationFragment);
}
