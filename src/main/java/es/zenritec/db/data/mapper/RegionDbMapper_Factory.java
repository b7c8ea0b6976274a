/*
 * Dagger factory for RegionDbMapper. It has no dependencies, so providing the mapper is just a
 * constructor call.
 */
package es.zenritec.db.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RegionDbMapper_Factory implements Factory<RegionDbMapper> {

    public static final class InstanceHolder {
        static {
            new RegionDbMapper_Factory();
        }
    }

    @Override // javax.inject.Provider
    public RegionDbMapper get() {
        return new RegionDbMapper();
    }
}
