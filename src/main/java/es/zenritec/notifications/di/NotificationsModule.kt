/*
 * A Hilt module in the singleton component that supplies the push backend, the notification
 * repository and the geofencing work provider, each created at most once per component. The push
 * backend is chosen from GlobalEnvSetting.isHms() the first time it is needed and kept from then
 * on. The repository receives that same NotificationsContract instance along with its DAOs, APIs
 * and mappers, so the repository and any other injectee share one push backend. Dagger builds the
 * contract before the repository because the repository's provider depends on it.
 */
package es.zenritec.notifications.di

import android.app.Application
import androidx.work.WorkManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.db.data.dao.ConfigurationDao
import es.zenritec.db.data.dao.RegionDao
import es.zenritec.db.data.mapper.PoiDbMapper
import es.zenritec.db.data.mapper.RegionDbMapper
import es.zenritec.favorite.data.api.BookMarksApi
import es.zenritec.notifications.data.mapper.NotificationHistoryDbMapper
import es.zenritec.notifications.data.mapper.PoiNotificationDbMapper
import es.zenritec.notifications.data.repository.NotificationRepository
import es.zenritec.notifications.domain.contract.NotificationsRepositoryContract
import es.zenritec.notifications.presentation.GeofencingWorkManagerProvider
import es.zenritec.notifications.presentation.NotificationsContract
import es.zenritec.notifications.presentation.handlers.FirebaseNotificationsImpl
import es.zenritec.notifications.presentation.handlers.HuaweiNotificationsImpl
import es.zenritec.storage.data.api.ConfigurationApi
import es.zenritec.storage.data.dao.BookmarkDao
import es.zenritec.storage.data.dao.ELTPointOfInterestDao
import es.zenritec.storage.data.dao.NotificationHistoryDao
import es.zenritec.weatherapp.presentation.worker.GeofencingWorkManager
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import org.norvevik.g.utils.GlobalEnvSetting

/**
 * The notification contracts: push topics (HMS on Huawei devices without Google services, as the billing provider
 * chooses, FCM elsewhere), the notification repository and the follow-me notification's work.
 */
@Module
@InstallIn(SingletonComponent::class)
object NotificationsModule {

    /**
     * Only the Huawei implementation receives the Application; both implementations get the
     * configuration DAO and the dispatcher.
     */
    @Provides
    @Singleton
    fun providesNotificationsContract(
        application: Application,
        configurationDao: ConfigurationDao,
        dispatcher: CoroutineDispatcher
    ): NotificationsContract =
        if (GlobalEnvSetting.isHms()) {
            HuaweiNotificationsImpl(application, configurationDao, dispatcher)
        } else {
            FirebaseNotificationsImpl(configurationDao, dispatcher)
        }

    /**
     * Every dependency is passed straight through to NotificationRepository, and the module adds
     * no logic of its own.
     */
    @Provides
    @Singleton
    fun providesNotificationsRepository(
        bookmarksApi: BookMarksApi,
        bookmarkDao: BookmarkDao,
        pointOfInterestDao: ELTPointOfInterestDao,
        regionDao: RegionDao,
        poiDbMapper: PoiDbMapper,
        regionDbMapper: RegionDbMapper,
        configurationApi: ConfigurationApi,
        configurationDao: ConfigurationDao,
        notificationHistoryDao: NotificationHistoryDao,
        notificationHistoryDbMapper: NotificationHistoryDbMapper,
        notificationsContract: NotificationsContract,
        poiNotificationDbMapper: PoiNotificationDbMapper
    ): NotificationsRepositoryContract = NotificationRepository(
        bookmarksApi,
        bookmarkDao,
        pointOfInterestDao,
        regionDao,
        poiDbMapper,
        regionDbMapper,
        configurationApi,
        configurationDao,
        notificationHistoryDao,
        notificationHistoryDbMapper,
        notificationsContract,
        poiNotificationDbMapper
    )

    /**
     * Exposes GeofencingWorkManager through the GeofencingWorkManagerProvider interface, wrapping
     * the WorkManager that another provider supplies.
     */
    @Provides
    @Singleton
    fun providesGeofencingWorkManager(workManager: WorkManager): GeofencingWorkManagerProvider =
        GeofencingWorkManager(workManager)
}
