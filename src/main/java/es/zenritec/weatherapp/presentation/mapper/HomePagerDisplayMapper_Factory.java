/*
 * Supplies HomePagerDisplayMapper to Dagger through the Factory interface, with no dependencies to
 * pass in.
 */
package es.zenritec.weatherapp.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomePagerDisplayMapper_Factory implements Factory<HomePagerDisplayMapper> {
    @Override
    public HomePagerDisplayMapper get() {
        // Each call builds a fresh mapper, so no instance is shared.
        return new HomePagerDisplayMapper();
    }

    /**
     * Holds one shared factory, created when the holder class is first loaded.
     */
    public static final class InstanceHolder {
        private static final HomePagerDisplayMapper_Factory INSTANCE = new HomePagerDisplayMapper_Factory();
    }
}
