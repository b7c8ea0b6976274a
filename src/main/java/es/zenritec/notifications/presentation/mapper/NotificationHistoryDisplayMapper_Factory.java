/*
 * Dagger factory that supplies NotificationHistoryDisplayMapper, which needs no dependencies, and
 * builds a new instance on every get call. InstanceHolder keeps one shared factory, created when
 * the holder class is first loaded.
 */
package es.zenritec.notifications.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata({})
@ScopeMetadata
public final class NotificationHistoryDisplayMapper_Factory implements Factory<NotificationHistoryDisplayMapper> {
    @Override // javax.inject.Provider
    public NotificationHistoryDisplayMapper get() {
        return new NotificationHistoryDisplayMapper();
    }

    public static final class InstanceHolder {
        private static final NotificationHistoryDisplayMapper_Factory INSTANCE = new NotificationHistoryDisplayMapper_Factory();
    }
}
