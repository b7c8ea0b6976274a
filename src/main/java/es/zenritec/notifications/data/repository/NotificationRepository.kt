package es.zenritec.notifications.data.repository

import es.zenritec.core.data.repository.BasePoiRepository
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.data.model.BookmarksEntity
import es.zenritec.coretemp.data.notificationTypes
import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes
import es.zenritec.db.data.dao.ConfigurationDao
import es.zenritec.db.data.dao.RegionDao
import es.zenritec.db.data.mapper.PoiDbMapper
import es.zenritec.db.data.mapper.RegionDbMapper
import es.zenritec.favorite.data.api.BookMarksApi
import es.zenritec.notifications.data.extension.filterEnabledNotifications
import es.zenritec.notifications.data.mapper.NotificationHistoryDbMapper
import es.zenritec.notifications.data.mapper.PoiNotificationDbMapper
import es.zenritec.notifications.domain.contract.NotificationsRepositoryContract
import es.zenritec.notifications.domain.model.NotificationHistory
import es.zenritec.notifications.domain.model.PoiNotification
import es.zenritec.notifications.presentation.NotificationsContract
import es.zenritec.storage.data.api.ConfigurationApi
import es.zenritec.storage.data.dao.BookmarkDao
import es.zenritec.storage.data.dao.ELTPointOfInterestDao
import es.zenritec.storage.data.dao.NotificationHistoryDao

import java.net.HttpURLConnection.HTTP_CREATED
import java.net.HttpURLConnection.HTTP_OK

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Every public operation returns a flow that emits exactly one value. Failures are caught and
 * turned into false, 0 or an empty list, so collectors never see an exception from here.
 */
class NotificationRepository(
    private val bookmarksApi: BookMarksApi,
    val bookmarkDao: BookmarkDao,
    pointOfInterestDao: ELTPointOfInterestDao,
    regionDao: RegionDao,
    poiDbMapper: PoiDbMapper,
    regionDbMapper: RegionDbMapper,
    val configurationApi: ConfigurationApi,
    private val configurationDao: ConfigurationDao,
    val notificationHistoryDao: NotificationHistoryDao,
    val notificationHistoryDbMapper: NotificationHistoryDbMapper,
    private val notificationsContract: NotificationsContract,
    val poiNotificationDbMapper: PoiNotificationDbMapper
) : BasePoiRepository(
    pointOfInterestDao = pointOfInterestDao,
    poiDbMapper = poiDbMapper,
    regionDao = regionDao,
    regionDbMapper = regionDbMapper,
    configurationApi = configurationApi,
), NotificationsRepositoryContract {

    override fun updateTopicsSubscriptions(topic: String, subscribe: Boolean) = flow {
        emit(configurationApi.updateTopicsSubscriptions(topic = topic, subscribeAll = subscribe))
    }.catch { emit(false) }

    override fun removeNotification(poi: Poi) = flow {
        emit(updateOrRemoveLogic(this@NotificationRepository, poi, true))
    }.catch { emit(false) }

    override fun updateNotification(poi: Poi) = flow {
        emit(updateOrRemoveLogic(this@NotificationRepository, poi, false))
    }.catch { emit(false) }

    /**
     * Sends a single current-location entity and passes `firstTimeLaunched` true, unlike
     * `updateGeoNotifications`, which passes false.
     */
    override fun configureAutomaticNotifications() = flow {
        emit(
            updateOrRemoveNotifications(
                listOf(
                    poiNotificationDbMapper.createCurrentEntity(
                        filterEnabledNotifications(
                            configApi = configurationApi,
                            firstTimeLaunched = true,
                            elements = notificationTypes,
                            isForeign = false
                        )
                    )
                )
            )
        )
    }.catch { emit(false) }

    override fun migrateNotifications() = flow {
        // Only bookmarks flagged as having notifications are migrated. Each one is sent with the
        // types enabled now, using `firstTimeLaunched` false.
        val bookmarks = bookmarkDao.getAllWithNotifications().orEmpty()
            .filter { bookmark -> bookmark.isHasNotifications }
            .map { bookmark ->
                BookmarksEntity(
                    bookmark.id,
                    filterEnabledNotifications(
                        configApi = configurationApi,
                        firstTimeLaunched = false,
                        elements = notificationTypes,
                        isForeign = false
                    )
                )
            }
        // With nothing to migrate, this reports success without contacting the server.
        emit(if (bookmarks.isNotEmpty()) updateOrRemoveNotifications(bookmarks) else true)
    }.catch { emit(false) }

    override fun getAllPoiNotification() = flow {
        emit(bookmarkDao.getAllWithNotifications().orEmpty().map { poiNotificationDbMapper.map(it) })
    }.catch { emit(emptyList()) }

    override fun removeNotifications(
        configurationType: NotificationsConfigTypes,
        selected: Boolean,
        notifications: ArrayList<PoiNotification>
    ) = flow {
        // `shouldUpdateCurrent` true lets local POIs through even when they have no enabled types,
        // so their removal is still sent.
        val result = filterNotificationsToUpdate(
            repository = this@NotificationRepository,
            configurationType = configurationType,
            selected = selected,
            notifications = notifications,
            shouldUpdateCurrent = true
        )
        // The enabled flag for this configuration type is stored only after the server accepted
        // the change.
        if (result) getPoiNotificationAndSaveEnabled(this@NotificationRepository, configurationType)
        emit(result)
    }.catch { emit(false) }

    override fun updateNotifications(
        configurationType: NotificationsConfigTypes,
        selected: Boolean,
        notifications: ArrayList<PoiNotification>
    ) = flow {
        val result = filterNotificationsToUpdate(
            repository = this@NotificationRepository,
            configurationType = configurationType,
            selected = selected,
            notifications = notifications,
            shouldUpdateCurrent = false
        )
        if (result) getPoiNotificationAndSaveEnabled(this@NotificationRepository, configurationType)
        emit(result)
    }.catch { emit(false) }

    suspend fun updateOrRemoveNotification(bookmarkEntity: BookmarksEntity): Boolean {
        val userId = configurationApi.getOrCreateUserId()
        // `identifier` comes from the same `getOrCreateUserId` call as `userId`.
        val identifier = configurationApi.getOrCreateUserId()
        // Only HTTP 200 or 201 count as success. Any other code gives false, and an exception
        // reaches the calling flow's `catch`, which emits false.
        return bookmarksApi.service.updateOrRemoveNotificationFlow(
            userId = userId,
            identifier = identifier,
            bookmarkEntity = bookmarkEntity
        ).run { code() == HTTP_OK || code() == HTTP_CREATED }
    }

    private suspend fun updateOrRemoveNotifications(bookmarkEntities: List<BookmarksEntity>): Boolean {
        val userId = configurationApi.getOrCreateUserId()
        val identifier = configurationApi.getOrCreateUserId()
        return bookmarksApi.service.updateOrRemoveNotificationsFlow(
            userId = userId,
            identifier = identifier,
            bookmarks = bookmarkEntities
        ).run { code() == HTTP_OK || code() == HTTP_CREATED}
    }

    override fun updateGeoNotifications() = flow {
        emit(
            updateOrRemoveNotifications(
                listOf(
                    poiNotificationDbMapper.createCurrentEntity(
                        filterEnabledNotifications(
                            configApi = configurationApi,
                            firstTimeLaunched = false,
                            elements = notificationTypes,
                            isForeign = false
                        )
                    )
                )
            )
        )
    }.catch { emit(false) }

    override fun getUnreadNotificationsCounter() = flow {
        emit(notificationHistoryDao.getUnreadCount())
    }.catch { emit(0) }

    override fun getNotificationsHistory() = flow {
        emit(notificationHistoryDao.getAll().map { notificationHistoryDbMapper.map(it) })
    }.catch { emit(emptyList()) }

    override fun insertOrUpdateNotificationHistory(notificationHistory: NotificationHistory) = flow {
        notificationHistoryDao.insertOrUpdate(notificationHistoryDbMapper.mapToDb(notificationHistory))
        emit(true)
    }.catch { emit(false) }

    override fun setReadNotificationsHistory(notificationList: MutableList<NotificationHistory>) = flow {
        notificationHistoryDao.updateRead(notificationList.map { notificationHistoryDbMapper.mapToDb(it) }, true)
        emit(true)
    }.catch { emit(false) }

    override fun removeNotificationsHistory(notificationList: ArrayList<NotificationHistory>) = flow {
        notificationHistoryDao.delete(notificationList.map { notificationHistoryDbMapper.mapToDb(it) })
        emit(true)
    }.catch { emit(false) }

    override fun setUnreadNotificationsHistory(notificationList: ArrayList<NotificationHistory>) = flow {
        notificationHistoryDao.updateRead(notificationList.map { notificationHistoryDbMapper.mapToDb(it) }, false)
        emit(true)
    }.catch { emit(false) }

    override fun removeAllGeoNotifications() = flow {
        // An empty type list for the current-location entity clears every geo notification on the
        // server.
        emit(updateOrRemoveNotifications(listOf(poiNotificationDbMapper.createCurrentEntity(emptyList()))))
    }.catch { emit(false) }

    companion object {

        /**
         * Takes the first comma-separated entry of `notificationId` that contains `poiId` and
         * reports it as pressed. It does nothing and yields null when no entry matches.
         */
        private fun dismissNotificationFromList(
            repository: NotificationRepository,
            notificationId: String,
            poiId: String,
        ) =
            notificationId.split(",").find { it.contains(poiId) }?.let {
                repository.notificationsContract.onNotificationPressed(it)
            }

        private suspend fun getPoiNotificationAndSaveEnabled(
            repository: NotificationRepository,
            configuration: NotificationsConfigTypes
        ) {
            repository.run {
                // A null result from the DAO counts as having no notifications.
                val hasNotifications = bookmarkDao.getAllWithNotifications()
                    ?.any { bookmark -> bookmark.isHasNotifications } ?: false
                configurationApi.setNotificationEnabled(
                    configuration.typeName,
                    hasNotifications
                )
            }
        }

        /**
         * Shared by `removeNotification` and `updateNotification`. A `selected` value of true
         * sends an empty type list for the POI, and false sends the enabled types.
         */
        private suspend fun updateOrRemoveLogic(
            repository: NotificationRepository,
            poi: Poi,
            selected: Boolean
        ) = repository.run {
            val notifications = filterEnabledNotifications(
                configApi = configurationApi,
                firstTimeLaunched = false,
                elements = notificationTypes,
                isForeign = poi.isForeign
            )
            // When no notification types are enabled, the server call is skipped and the result
            // counts as success, so the local flag below is still updated.
            val result = if (notifications.isEmpty()) true
            else BookmarksEntity(poi.id, if (selected) emptyList() else notifications).let {
                updateOrRemoveNotification(it)
            }
            // The local flag changes only after success. `selected` true means removal, so the
            // flag is stored as its negation.
            if (result) bookmarkDao.updateHasNotifications(poi.id, !selected)
            result
        }

        /**
         * Builds the bookmark list for a bulk change and sends it. It returns true without a
         * network call when nothing is left to send. A POI passes the filter when more than one
         * notification is selected, when `selected` is set, or when the POI itself is selected and
         * is either a local POI that qualifies or a foreign POI under the PRECIPITATIONS type.
         */
        private suspend fun filterNotificationsToUpdate(
            repository: NotificationRepository,
            configurationType: NotificationsConfigTypes,
            selected: Boolean,
            notifications: ArrayList<PoiNotification>,
            shouldUpdateCurrent: Boolean
        ) = notifications.filter {
            val planeNotificationList = filterEnabledNotifications(
                configApi = repository.configurationApi,
                firstTimeLaunched = false,
                elements = notificationTypes,
                isForeign = it.poi.isForeign
            )
            // This count covers the whole list, not the current item, so it gives the same answer
            // for every POI. Example: with 3 notifications of which 2 are selected, all 3 pass the
            // filter.
            val selectedNotifications = notifications.count { selectedPoi -> selectedPoi.selected }
            val isPrecipitationForeignPoi = it.poi.isForeign &&
                configurationType == NotificationsConfigTypes.PRECIPITATIONS
            // Local pois are kept when they have enabled notifications or the flag allows an empty list
            val isEnabledLocalPoi = !it.poi.isForeign &&
                (planeNotificationList.isNotEmpty() || shouldUpdateCurrent)
            (selectedNotifications > 1 || selected || (it.selected && (isEnabledLocalPoi || isPrecipitationForeignPoi)))
        }.map {
            // Unselected POIs are sent with an empty type list, which asks the server to clear
            // their notifications. Selected POIs get the currently enabled types for their local
            // or foreign kind.
            BookmarksEntity(
                it.poi.id,
                if (!it.selected) emptyList() else filterEnabledNotifications(
                    configApi = repository.configurationApi,
                    firstTimeLaunched = false,
                    elements = notificationTypes,
                    isForeign = it.poi.isForeign
                )
            )
        }.toMutableList().apply {
            // The current-location entity goes first, at index 0, ahead of the POI entries.
            if (selected) {
                add(
                    0,
                    repository.poiNotificationDbMapper.createCurrentEntity(
                        filterEnabledNotifications(
                            configApi = repository.configurationApi,
                            firstTimeLaunched = false,
                            elements = notificationTypes,
                            isForeign = false
                        )
                    )
                )
            }
        }.toList().let {
            if (it.isNotEmpty()) repository.updateOrRemoveNotifications(it) else true
        }
    }
}
