/*
 * Dagger factory for DaysDbMapper. The mapper has no injected dependencies, so the factory holds
 * no providers and needs no setup.
 */
package es.zenritec.db.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DaysDbMapper_Factory implements Factory<DaysDbMapper> {

    public static final class InstanceHolder {
        static {
            new DaysDbMapper_Factory();
        }
    }

    @Override // javax.inject.Provider
    public DaysDbMapper get() {
        return new DaysDbMapper();
    }
}
