/*
 * Dagger factory that builds a BeachEntityMapper through its no-argument constructor.
 */
package es.zenritec.beaches.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BeachEntityMapper_Factory implements Factory<BeachEntityMapper> {

    public static final class InstanceHolder {
        static {
            new BeachEntityMapper_Factory();
        }
    }

    /**
     * Each call to get() returns a fresh mapper, and the factory itself keeps no reference to any
     * instance it has built.
     */
    @Override // javax.inject.Provider
    public final BeachEntityMapper get() {
        return new BeachEntityMapper();
    }
}
