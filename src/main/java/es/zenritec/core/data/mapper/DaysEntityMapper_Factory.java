/*
 * Dagger Factory whose get creates a fresh DaysEntityMapper on every call, with no dependencies.
 */
package es.zenritec.core.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DaysEntityMapper_Factory implements Factory<DaysEntityMapper> {

    @Override
    public final DaysEntityMapper get() {
        return new DaysEntityMapper();
    }

    public static final class InstanceHolder {

        /**
         * Single factory instance, created when InstanceHolder is first loaded.
         */
        private static final DaysEntityMapper_Factory INSTANCE = new DaysEntityMapper_Factory();
    }
}
