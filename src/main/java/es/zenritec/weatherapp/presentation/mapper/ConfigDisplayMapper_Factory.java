/*
 * Dagger Factory binding for ConfigDisplayMapper; it takes no dependencies and Dagger requests
 * instances from it through get.
 */
package es.zenritec.weatherapp.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConfigDisplayMapper_Factory implements Factory<ConfigDisplayMapper> {
    @Override
    public ConfigDisplayMapper get() {
        throw null;
    }
}
