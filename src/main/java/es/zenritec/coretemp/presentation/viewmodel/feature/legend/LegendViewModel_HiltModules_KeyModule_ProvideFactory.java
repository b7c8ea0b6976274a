/*
 * Dagger factory that supplies the constant Boolean true for the legend view model's key binding.
 * It has no dependencies, so get() needs no setup.
 */
package es.zenritec.coretemp.presentation.viewmodel.feature.legend;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
        static {
            new LegendViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }

    @Override // javax.inject.Provider
    public Boolean get() {
        return Boolean.TRUE;
    }
}
