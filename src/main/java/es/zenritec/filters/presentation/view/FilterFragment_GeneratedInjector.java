package es.zenritec.filters.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn
@OriginatingElement
public interface FilterFragment_GeneratedInjector {
    /**
     * Fills in the fragment's injected members. Hilt_FilterFragment calls it only once, on the
     * first attach.
     */
    void injectFilterFragment(FilterFragment filterFragment);
}
