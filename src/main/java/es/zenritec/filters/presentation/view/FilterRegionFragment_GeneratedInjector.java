package es.zenritec.filters.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn
@OriginatingElement
public interface FilterRegionFragment_GeneratedInjector {
    /**
     * Fills in the fragment's injected members. Hilt_FilterRegionFragment calls it only once, on
     * the first attach.
     */
    void injectFilterRegionFragment(FilterRegionFragment filterRegionFragment);
}
