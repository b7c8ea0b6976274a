/*
 * Dagger Factory whose get creates a fresh DayCompareDisplayMapper on every call, taking no
 * dependencies.
 */
package es.zenritec.compare.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DayCompareDisplayMapper_Factory implements Factory<DayCompareDisplayMapper> {

    @Override
    public final DayCompareDisplayMapper get() {
        return new DayCompareDisplayMapper();
    }

    public static final class InstanceHolder {

        /**
         * Single factory instance, created when InstanceHolder is first loaded.
         */
        private static final DayCompareDisplayMapper_Factory INSTANCE = new DayCompareDisplayMapper_Factory();
    }
}
