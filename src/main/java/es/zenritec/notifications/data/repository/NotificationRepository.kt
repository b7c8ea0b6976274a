/*
 * Syncs point-of-interest notification subscriptions with a bookmarks backend and keeps the local
 * bookmark flags, the per-type enabled settings and the stored notification history in step. Each
 * public method runs its work inside a cold flow. Single-poi changes go through
 * updateOrRemoveLogic and bulk changes go through filterNotificationsToUpdate, and both end in an
 * HTTP call whose 200 or 201 status becomes the Boolean result. The has-notifications flag and the
 * per-type enabled setting are written only after that call reports success. The read-state and
 * removal methods for history take row ids as strings.
 */
package es.zenritec.notifications.data.repository

import es.zenritec.core.data.repository.BasePoiRepository
import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.data.repository.BaseRepository.Companion.wrapNonEmpty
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
 * Every public operation returns a flow that emits exactly one wrapped value. Failures are caught
 * and emitted as error responses, so collectors never see an exception from here.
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
    configurationApiContract = configurationApi,
), NotificationsRepositoryContract {

    /**
     * Subscribes to or unsubscribes from the topic through the notifications contract and then
     * emits true, so success here only means the contract call did not throw.
     */
    override fun updateTopicsSubscriptions(topic: String, subscribe: Boolean) = flow {
        if (subscribe) notificationsContract.subscribeTo(topic) else notificationsContract.unsubscribeOf(topic)
        emit(wrapNonEmpty(true))
    }.catch { emit(BaseRepository.toErrorResponse(it)) }

    /**
     * Passes selected = true, so updateOrRemoveLogic sends an empty notification list for the poi
     * and, on success, clears its has-notifications flag.
     */
    override fun removeNotification(poi: Poi) = flow {
        emit(wrapNonEmpty(updateOrRemoveLogic(this@NotificationRepository, poi, true)))
    }.catch { handleRemoveNotificationError(it, this@NotificationRepository) }

    /**
     * Passes selected = false, so the poi's currently enabled types are sent and, on success, its
     * has-notifications flag is set.
     */
    override fun updateNotification(poi: Poi) = flow {
        emit(wrapNonEmpty(updateOrRemoveLogic(this@NotificationRepository, poi, false)))
    }.catch { updateNotificationError(this, it) }

    /**
     * Sends one entity built by createCurrentEntity from the enabled types. It filters with
     * hasAlerts = true, while every other call site in this class passes false.
     */
    override fun configureAutomaticNotifications() = flow {
        emit(wrapNonEmpty(
            updateOrRemoveNotifications(
                listOf(
                    PoiNotificationDbMapper.createCurrentEntity(
                        filterEnabledNotifications(
                            configurationApi = configurationApi,
                            hasAlerts = true,
                            notificationToCheck = notificationTypes,
                            shouldSkipNotification = false
                        )
                    )
                )
            )
        ))
    }.catch { emitAutomaticNotificationsError(it) }

    /**
     * Rebuilds each flagged bookmark as an entity that carries the currently enabled types and
     * sends them all in one bulk call; orEmpty turns a null DAO result into an empty list.
     */
    override fun migrateNotifications() = flow {
        val bookmarks = bookmarkDao.getAllWithNotifications().orEmpty()
            .filter { bookmark -> bookmark.isHasNotifications }
            .map { bookmark ->
                BookmarksEntity(
                    bookmark.poiDB.id,
                    filterEnabledNotifications(
                        configurationApi = configurationApi,
                        hasAlerts = false,
                        notificationToCheck = notificationTypes,
                        shouldSkipNotification = false
                    )
                )
            }
        // When no bookmark qualifies, no request is made and true is emitted.
        emit(wrapNonEmpty(if (bookmarks.isNotEmpty()) updateOrRemoveNotifications(bookmarks) else true))
    }.catch { emit(BaseRepository.toErrorResponse(it)) }

    override fun getAllPoiNotification() = flow {
        emitAllPoiNotifications(this@NotificationRepository)
    }.catch { emitPoiNotificationsError(it) }

    /**
     * Passes shouldUpdateCurrent = true, so local pois stay in the bulk list even when they have
     * no enabled types.
     */
    override fun removeNotifications(
        configurationType: NotificationsConfigTypes,
        selected: Boolean,
        notifications: ArrayList<PoiNotification>
    ) = flow {
        val result = filterNotificationsToUpdate(
            repository = this@NotificationRepository,
            configurationType = configurationType,
            selected = selected,
            notifications = notifications,
            shouldUpdateCurrent = true
        )
        // The enabled setting for the configuration type is recomputed from the bookmarks only
        // after a successful bulk call; on false it is left unchanged.
        if (result) getPoiNotificationAndSaveEnabled(this@NotificationRepository, configurationType)
        emit(wrapNonEmpty(result))
    }.catch { handleRemoveNotificationsError(it, this@NotificationRepository) }

    /**
     * Passes shouldUpdateCurrent = false, so a local poi with an empty enabled list stays only
     * when another clause of the filter keeps it.
     */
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
        emit(wrapNonEmpty(result))
    }.catch { updateNotificationsError(this, it) }

    suspend fun updateOrRemoveNotification(bookmarkEntity: BookmarksEntity): Boolean {
        val userId = configurationApi.getOrCreateUserId()
        val identifier = configurationApi.getOrCreateUserId()
        // Only HTTP 200 or 201 count as success. Any other code gives false, and an exception
        // reaches the calling flow's `catch`, which emits an error response.
        return bookmarksApi.updateOrRemoveNotificationFlow(
            userId = userId,
            identifier = identifier,
            bookmarkEntity = bookmarkEntity
        ).run { code() == HTTP_OK || code() == HTTP_CREATED }
    }

    /**
     * Bulk counterpart of updateOrRemoveNotification: it sends all entities in one request and
     * applies the same 200/201 success rule.
     */
    private suspend fun updateOrRemoveNotifications(bookmarkEntities: List<BookmarksEntity>): Boolean {
        val userId = configurationApi.getOrCreateUserId()
        val identifier = configurationApi.getOrCreateUserId()
        return bookmarksApi.updateOrRemoveNotificationsFlow(
            userId = userId,
            identifier = identifier,
            bookmarks = bookmarkEntities
        ).run { code() == HTTP_OK || code() == HTTP_CREATED}
    }

    override fun updateGeoNotifications() = flow {
        // Passes the flow collector itself, so the helper decides what is emitted and how many
        // times.
        updateGeoNotifications(this)
    }.catch { updateGeoNotificationsError(this, it) }

    override fun getUnreadNotificationsCounter() = flow {
        // Counts rows whose isRead is false; an empty history yields 0.
        emit(wrapNonEmpty(notificationHistoryDao.getAll().count { !it.isRead }))
    }.catch { emit(BaseRepository.toErrorResponse(it)) }

    override fun getNotificationsHistory() = flow {
        emit(wrapNonEmpty(notificationHistoryDbMapper.mapList(notificationHistoryDao.getAll())))
    }.catch { emitNotificationsHistoryError(it) }

    override fun insertOrUpdateNotificationHistory(notificationHistory: NotificationHistory) = flow {
        // The emitted value is whatever the DAO upsert returns for the mapped row.
        emit(wrapNonEmpty(notificationHistoryDao.upsert(notificationHistoryDbMapper.mapToDb(notificationHistory))))
    }.catch { emit(BaseRepository.toErrorResponse(it)) }

    override fun setReadNotificationsHistory(notificationsIds: List<String>) = flow {
        // Loads the whole history, keeps rows whose id in string form appears in the list, and
        // writes them back with isRead = true. Ids that are not found are ignored, and matching
        // compares strings, so "07" does not match id 7.
        notificationHistoryDao.updateAll(ArrayList(notificationHistoryDao.getAll().filter { it.id.toString() in notificationsIds }.map { it.copy(isRead = true) }))
        emit(wrapNonEmpty(true))
    }.catch { setReadNotificationsHistoryError(this, it) }

    override fun removeNotificationsHistory(notificationsIds: ArrayList<String>) = flow {
        // Each id is parsed with toLong, so a non-numeric id throws NumberFormatException, which
        // reaches the catch below.
        notificationHistoryDao.deleteByIds(ArrayList(notificationsIds.map { it.toLong() }))
        emit(wrapNonEmpty(true))
    }.catch { handleRemoveNotificationsHistoryError(it, this@NotificationRepository) }

    override fun setUnreadNotificationsHistory(notificationsIds: ArrayList<String>) = flow {
        // Same matching as the set-read method, but the matched rows are written back with isRead
        // = false.
        notificationHistoryDao.updateAll(ArrayList(notificationHistoryDao.getAll().filter { it.id.toString() in notificationsIds }.map { it.copy(isRead = false) }))
        emit(wrapNonEmpty(true))
    }.catch { setUnreadNotificationsHistoryError(this, it) }

    override fun removeAllGeoNotifications() = flow {
        removeAllGeoNotifications(this@NotificationRepository)
    }.catch { handleRemoveAllGeoNotificationsError(it, this@NotificationRepository) }

    companion object {

        /**
         * Splits the comma-separated ids and presses the first entry that contains poiId as a
         * substring, so with "45,123" and poiId "23" the entry "123" is chosen. It returns null
         * and presses nothing when no entry matches.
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
                // The setting is true if any bookmark returned still has the flag; a null DAO
                // result counts as false.
                val hasNotifications = bookmarkDao.getAllWithNotifications()
                    ?.any { bookmark -> bookmark.isHasNotifications } ?: false
                configurationApi.setNotificationEnabled(
                    configuration.typeName,
                    hasNotifications
                )
            }
        }

        /**
         * Filters the enabled types, skipping some when poi.isForeign is set. Removing (selected =
         * true) sends an empty list, and updating sends those types.
         */
        private suspend fun updateOrRemoveLogic(
            repository: NotificationRepository,
            poi: Poi,
            selected: Boolean
        ) = repository.run {
            val notifications = filterEnabledNotifications(
                configurationApi = configurationApi,
                hasAlerts = false,
                notificationToCheck = notificationTypes,
                shouldSkipNotification = poi.isForeign
            )
            // With no enabled types, no request is made and the result is true, so the flag below
            // is still written.
            val result = if (notifications.isEmpty()) true
            else BookmarksEntity(poi.id, if (selected) emptyList() else notifications).let {
                updateOrRemoveNotification(it)
            }
            // The flag becomes !selected: removal leaves false and update leaves true, and it is
            // written only when the result is true.
            if (result) bookmarkDao.updateHasNotifications(poi.id, !selected)
            result
        }

        /**
         * Keeps a notification when any of these hold: more than one notification is selected,
         * selected is true, or the notification is selected and is either a local poi that passes
         * isEnabledLocalPoi or a foreign poi under PRECIPITATIONS. For example, with selected =
         * false and one of three selected, only that one can pass.
         */
        private suspend fun filterNotificationsToUpdate(
            repository: NotificationRepository,
            configurationType: NotificationsConfigTypes,
            selected: Boolean,
            notifications: ArrayList<PoiNotification>,
            shouldUpdateCurrent: Boolean
        ) = notifications.filter {
            val planeNotificationList = filterEnabledNotifications(
                configurationApi = repository.configurationApi,
                hasAlerts = false,
                notificationToCheck = notificationTypes,
                shouldSkipNotification = it.poi.isForeign
            )
            // Counted over the whole input list, so it gives the same value for every element
            // tested.
            val selectedNotifications = notifications.count { selectedPoi -> selectedPoi.isSelected }
            val isPrecipitationForeignPoi = it.poi.isForeign &&
                configurationType == NotificationsConfigTypes.PRECIPITATIONS
            // Local pois are kept when they have enabled notifications or the flag allows an empty list
            val isEnabledLocalPoi = !it.poi.isForeign &&
                (planeNotificationList.isNotEmpty() || shouldUpdateCurrent)
            (selectedNotifications > 1 || selected || (it.isSelected && (isEnabledLocalPoi || isPrecipitationForeignPoi)))
        }.map {
            // An unselected poi gets an empty list, which removes its notifications; a selected
            // one gets its enabled types.
            BookmarksEntity(
                it.poi.id,
                if (!it.isSelected) emptyList() else filterEnabledNotifications(
                    configurationApi = repository.configurationApi,
                    hasAlerts = false,
                    notificationToCheck = notificationTypes,
                    shouldSkipNotification = it.poi.isForeign
                )
            )
        }.toMutableList().apply {
            // When selected is true, the createCurrentEntity entity is placed at index 0, ahead of
            // the poi entities.
            if (selected) {
                add(
                    0,
                    PoiNotificationDbMapper.createCurrentEntity(
                        filterEnabledNotifications(
                            configurationApi = repository.configurationApi,
                            hasAlerts = false,
                            notificationToCheck = notificationTypes,
                            shouldSkipNotification = false
                        )
                    )
                )
            }
        }.toList().let {
            // An empty list makes no request and counts as success.
            if (it.isNotEmpty()) repository.updateOrRemoveNotifications(it) else true
        }
    }
}
