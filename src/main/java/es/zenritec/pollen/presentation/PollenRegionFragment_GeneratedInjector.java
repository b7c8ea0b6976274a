package es.zenritec.pollen.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface PollenRegionFragment_GeneratedInjector {
    void inject(PollenRegionFragment pollenRegionFragment);
}
