/*
 * Dagger factory whose get builds a fresh DeviceEntityMapper on every call, since the mapper needs
 * no constructor arguments and carries no scope.
 */
package es.zenritec.coretemp.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceEntityMapper_Factory implements Factory<DeviceEntityMapper> {
    @Override
    public final DeviceEntityMapper get() {
        return new DeviceEntityMapper();
    }

    /**
     * The static initializer builds one factory but keeps no reference to it.
     */
    public static final class InstanceHolder {
        static {
            new DeviceEntityMapper_Factory();
        }
    }
}
