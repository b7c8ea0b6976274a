/*
 * Dagger factory whose get builds a fresh PoiEntityMapper on every call, since the mapper needs no
 * constructor arguments and carries no scope.
 */
package es.zenritec.coretemp.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PoiEntityMapper_Factory implements Factory<PoiEntityMapper> {
    @Override
    public final PoiEntityMapper get() {
        return new PoiEntityMapper();
    }

    /**
     * The static initializer builds one factory but keeps no reference to it.
     */
    public static final class InstanceHolder {
        static {
            new PoiEntityMapper_Factory();
        }
    }
}
