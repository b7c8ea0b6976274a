/*
 * Supplies DaysWidgetDisplayMapper to Dagger through the Factory interface, with no dependencies
 * to pass in.
 */
package es.zenritec.weatherapp.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DaysWidgetDisplayMapper_Factory implements Factory<DaysWidgetDisplayMapper> {
    @Override
    public DaysWidgetDisplayMapper get() {
        // Each call builds a fresh mapper, so no instance is shared.
        return new DaysWidgetDisplayMapper();
    }

    /**
     * Holds one shared factory, created when the holder class is first loaded.
     */
    public static final class InstanceHolder {
        private static final DaysWidgetDisplayMapper_Factory INSTANCE = new DaysWidgetDisplayMapper_Factory();
    }
}
