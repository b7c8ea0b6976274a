/*
 * Dagger Factory whose get creates a fresh WarningEntityMapper on every call, taking no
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
public final class WarningEntityMapper_Factory implements Factory<WarningEntityMapper> {

    @Override
    public final WarningEntityMapper get() {
        return new WarningEntityMapper();
    }

    public static final class InstanceHolder {

        /**
         * Single factory instance, created when InstanceHolder is first loaded.
         */
        private static final WarningEntityMapper_Factory INSTANCE = new WarningEntityMapper_Factory();
    }
}
