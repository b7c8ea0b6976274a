/*
 * Supplies WarningWidgetWeatherDisplayMapper to Dagger through the Factory interface, with no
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
public final class WarningWidgetWeatherDisplayMapper_Factory implements Factory<WarningWidgetWeatherDisplayMapper> {
    @Override
    public WarningWidgetWeatherDisplayMapper get() {
        // Each call builds a fresh mapper, so callers of this factory never share an instance.
        return new WarningWidgetWeatherDisplayMapper();
    }

    /**
     * Holds one shared factory, created when the holder class is first loaded.
     */
    public static final class InstanceHolder {
        private static final WarningWidgetWeatherDisplayMapper_Factory INSTANCE = new WarningWidgetWeatherDisplayMapper_Factory();
    }
}
