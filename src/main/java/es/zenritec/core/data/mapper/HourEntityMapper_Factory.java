/*
 * Dagger Factory whose get creates a fresh HourEntityMapper on every call, with no dependencies.
 */
package es.zenritec.core.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HourEntityMapper_Factory implements Factory<HourEntityMapper> {

    @Override
    public final HourEntityMapper get() {
        return new HourEntityMapper();
    }

    public static final class InstanceHolder {

        /**
         * Single factory instance, created when InstanceHolder is first loaded.
         */
        private static final HourEntityMapper_Factory INSTANCE = new HourEntityMapper_Factory();
    }
}
