/*
 * Dagger factory for WarningDbMapper. It needs no injected inputs, because the mapper is created
 * with an empty constructor.
 */
package es.zenritec.db.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WarningDbMapper_Factory implements Factory<WarningDbMapper> {

    public static final class InstanceHolder {
        static {
            new WarningDbMapper_Factory();
        }
    }

    @Override // javax.inject.Provider
    public WarningDbMapper get() {
        return new WarningDbMapper();
    }
}
