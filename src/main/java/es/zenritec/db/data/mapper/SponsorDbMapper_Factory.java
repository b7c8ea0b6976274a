/*
 * Dagger factory for SponsorDbMapper. It wires no dependencies and builds the mapper through its
 * no-argument constructor.
 */
package es.zenritec.db.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SponsorDbMapper_Factory implements Factory<SponsorDbMapper> {

    public static final class InstanceHolder {
        static {
            new SponsorDbMapper_Factory();
        }
    }

    @Override // javax.inject.Provider
    public SponsorDbMapper get() {
        return new SponsorDbMapper();
    }
}
