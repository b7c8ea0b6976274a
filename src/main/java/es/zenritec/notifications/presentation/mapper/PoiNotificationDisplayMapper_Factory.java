/*
 * Dagger factory for PoiNotificationDisplayMapper, which has no dependencies, and returns a new
 * mapper on every get call. InstanceHolder keeps a single shared factory, created when the holder
 * class is first loaded.
 */
package es.zenritec.notifications.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata({})
@ScopeMetadata
public final class PoiNotificationDisplayMapper_Factory implements Factory<PoiNotificationDisplayMapper> {
    @Override // javax.inject.Provider
    public PoiNotificationDisplayMapper get() {
        return new PoiNotificationDisplayMapper();
    }

    public static final class InstanceHolder {
        private static final PoiNotificationDisplayMapper_Factory INSTANCE = new PoiNotificationDisplayMapper_Factory();
    }
}
