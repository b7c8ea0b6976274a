package es.zenritec.maps.presentation.feature.type;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory whose get always supplies Boolean.TRUE. InstanceHolder creates one instance when that
 * class initialises.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
        static {
            new MapViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }

    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }
}
