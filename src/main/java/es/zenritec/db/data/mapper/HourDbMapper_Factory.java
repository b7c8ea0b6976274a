/*
 * Dagger factory for HourDbMapper. It needs no dependencies, since the mapper is built without
 * constructor arguments.
 */
package es.zenritec.db.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HourDbMapper_Factory implements Factory<HourDbMapper> {

    public static final class InstanceHolder {
        static {
            new HourDbMapper_Factory();
        }
    }

    @Override // javax.inject.Provider
    public HourDbMapper get() {
        return new HourDbMapper();
    }
}
