/*
 * Dagger Factory whose get creates a fresh SponsorEntityMapper on every call, taking no
 * dependencies.
 */
package es.zenritec.core.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SponsorEntityMapper_Factory implements Factory<SponsorEntityMapper> {

    @Override
    public final SponsorEntityMapper get() {
        return new SponsorEntityMapper();
    }

    public static final class InstanceHolder {

        /**
         * Single factory instance, created when InstanceHolder is first loaded.
         */
        private static final SponsorEntityMapper_Factory INSTANCE = new SponsorEntityMapper_Factory();
    }
}
