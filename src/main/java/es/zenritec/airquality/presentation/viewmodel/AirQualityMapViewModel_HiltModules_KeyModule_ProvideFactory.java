/*
 * Dagger factory that supplies a constant Boolean. It has no fields and asks for no dependencies.
 */
package es.zenritec.airquality.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AirQualityMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
        static {
            new AirQualityMapViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }

    /**
     * Returns Boolean.TRUE on every call. Nothing is injected or cached, so the factory holds no
     * state.
     */
    @Override // javax.inject.Provider
    public final Boolean get() {
        return Boolean.TRUE;
    }
}
