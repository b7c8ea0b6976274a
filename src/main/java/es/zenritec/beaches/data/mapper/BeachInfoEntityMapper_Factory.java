/*
 * Dagger factory that builds a BeachInfoEntityMapper through its no-argument constructor.
 */
package es.zenritec.beaches.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BeachInfoEntityMapper_Factory implements Factory<BeachInfoEntityMapper> {

    public static final class InstanceHolder {
        static {
            new BeachInfoEntityMapper_Factory();
        }
    }

    /**
     * Each call to get() returns a fresh mapper, and the factory itself keeps no reference to any
     * instance it has built.
     */
    @Override // javax.inject.Provider
    public final BeachInfoEntityMapper get() {
        return new BeachInfoEntityMapper();
    }
}
