/*
 * Dagger factory for a Hilt ViewModel key module: get() returns the constant Boolean.TRUE, so it
 * has no dependencies or state and every call gives the same value.
 */
package es.zenritec.filters.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class FilterRegionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    public static final class InstanceHolder {
        static {
            new FilterRegionViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }

    @Override // javax.inject.Provider
    public final Boolean get() {
        return Boolean.TRUE;
    }
}
