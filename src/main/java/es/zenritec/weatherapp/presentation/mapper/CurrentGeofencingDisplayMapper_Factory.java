/*
 * Supplies CurrentGeofencingDisplayMapper to Dagger through the Factory interface, with no
 * dependencies to pass in.
 */
package es.zenritec.weatherapp.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CurrentGeofencingDisplayMapper_Factory implements Factory<CurrentGeofencingDisplayMapper> {
    @Override
    public CurrentGeofencingDisplayMapper get() {
        // Each call builds a fresh mapper, so callers of this factory never share an instance.
        return new CurrentGeofencingDisplayMapper();
    }

    /**
     * Holds one shared factory, created when the holder class is first loaded.
     */
    public static final class InstanceHolder {
        private static final CurrentGeofencingDisplayMapper_Factory INSTANCE = new CurrentGeofencingDisplayMapper_Factory();
    }
}
