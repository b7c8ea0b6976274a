/*
 * Dagger factory for FilterRegionDisplayMapper: each get() builds a new mapper with its
 * no-argument constructor, so no instance is cached or shared between calls.
 */
package es.zenritec.filters.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class FilterRegionDisplayMapper_Factory implements Factory<FilterRegionDisplayMapper> {
    public static final class InstanceHolder {
        static {
            new FilterRegionDisplayMapper_Factory();
        }
    }

    @Override // javax.inject.Provider
    public final FilterRegionDisplayMapper get() {
        return new FilterRegionDisplayMapper();
    }
}
