/*
 * Dagger factory that always returns Boolean.TRUE for the key module of PollenRegionViewModel.
 * Hilt uses this entry to know the view model can be injected, and InstanceHolder keeps one shared
 * factory.
 */
package es.zenritec.pollen.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata({})
@ScopeMetadata
public final class PollenRegionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override // javax.inject.Provider
    public Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        private static final PollenRegionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PollenRegionViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
