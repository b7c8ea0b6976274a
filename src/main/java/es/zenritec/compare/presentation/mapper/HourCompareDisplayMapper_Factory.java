/*
 * Dagger Factory whose get creates a fresh HourCompareDisplayMapper on every call, taking no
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
public final class HourCompareDisplayMapper_Factory implements Factory<HourCompareDisplayMapper> {

    @Override
    public final HourCompareDisplayMapper get() {
        return new HourCompareDisplayMapper();
    }

    public static final class InstanceHolder {

        /**
         * Single factory instance, created when InstanceHolder is first loaded.
         */
        private static final HourCompareDisplayMapper_Factory INSTANCE = new HourCompareDisplayMapper_Factory();
    }
}
