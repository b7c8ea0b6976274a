/*
 * Dagger factory that builds a new PollenEntityMapper, which needs no dependencies, on each get
 * call. InstanceHolder keeps a single shared factory, created when the holder class is first
 * loaded.
 */
package es.zenritec.pollen.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata({})
@ScopeMetadata
public final class PollenEntityMapper_Factory implements Factory<PollenEntityMapper> {
    @Override // javax.inject.Provider
    public PollenEntityMapper get() {
        return new PollenEntityMapper();
    }

    public static final class InstanceHolder {
        private static final PollenEntityMapper_Factory INSTANCE = new PollenEntityMapper_Factory();
    }
}
