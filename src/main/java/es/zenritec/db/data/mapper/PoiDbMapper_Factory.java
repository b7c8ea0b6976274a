/*
 * Dagger factory for PoiDbMapper. It has no injected inputs and produces the mapper directly from
 * its empty constructor.
 */
package es.zenritec.db.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PoiDbMapper_Factory implements Factory<PoiDbMapper> {

    public static final class InstanceHolder {
        static {
            new PoiDbMapper_Factory();
        }
    }

    @Override // javax.inject.Provider
    public PoiDbMapper get() {
        return new PoiDbMapper();
    }
}
