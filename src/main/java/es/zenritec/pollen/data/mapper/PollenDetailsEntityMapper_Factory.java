/*
 * Dagger factory for PollenDetailsEntityMapper, which has no dependencies, and returns a new
 * mapper on every get call. InstanceHolder keeps one shared factory, created when the holder class
 * is first loaded.
 */
package es.zenritec.pollen.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata({})
@ScopeMetadata
public final class PollenDetailsEntityMapper_Factory implements Factory<PollenDetailsEntityMapper> {
    @Override // javax.inject.Provider
    public PollenDetailsEntityMapper get() {
        return new PollenDetailsEntityMapper();
    }

    public static final class InstanceHolder {
        private static final PollenDetailsEntityMapper_Factory INSTANCE = new PollenDetailsEntityMapper_Factory();
    }
}
