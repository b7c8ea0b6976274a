/*
 * Dagger factory for MapDetailDisplayMapper that needs no dependencies.
 */
package es.zenritec.maps.presentation.feature.detail.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MapDetailDisplayMapper_Factory implements Factory<MapDetailDisplayMapper> {

    public static final class InstanceHolder {
        static {
            new MapDetailDisplayMapper_Factory();
        }
    }

    @Override
    public final MapDetailDisplayMapper get() {
        // Each call returns a new mapper, so callers never share an instance.
        return new MapDetailDisplayMapper();
    }
}
