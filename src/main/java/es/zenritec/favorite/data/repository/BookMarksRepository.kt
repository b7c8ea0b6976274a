/*
 * Keeps the user's bookmarked points of interest in step between a remote bookmarks API and the
 * local database, and returns each operation as a Flow that emits a DataResponse. Add and delete
 * first call the API with a user id taken from configuration. They change the database only when
 * the response code is 200 or 201; other codes emit false. Any thrown error becomes an error
 * response, and add and delete also record a Crashlytics exception. Display order and the
 * notification flag live in BookmarkDB rows, and filterEnabledTypes decides whether notifications
 * may be switched on for a point.
 */
package es.zenritec.favorite.data.repository

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.data.repository.BasePoiRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.data.api.PoiInfoApi
import es.zenritec.core.data.mapper.BasePoiEntityMapper
import es.zenritec.coretemp.data.model.BookmarksEntity
import es.zenritec.coretemp.data.notificationTypes
import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes
import es.zenritec.db.data.dao.RegionDao
import es.zenritec.db.data.mapper.PoiDbMapper
import es.zenritec.db.data.mapper.RegionDbMapper
import es.zenritec.db.data.model.PoiDB
import es.zenritec.favorite.data.api.BookMarksApi
import es.zenritec.favorite.domain.contract.BookMarksRepositoryContract
import es.zenritec.favorite.domain.model.AddBookMark
import es.zenritec.storage.data.api.ConfigurationApi
import es.zenritec.storage.data.dao.BookmarkDao
import es.zenritec.storage.data.dao.ELTPointOfInterestDao
import es.zenritec.storage.data.dao.RecentDao
import es.zenritec.storage.data.mapper.RecentDbMapper
import es.zenritec.storage.data.model.BookmarkDB
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * regionDao, pointOfInterestDao and both db mappers are only passed on to BasePoiRepository; this
 * class keeps no field of its own for them.
 */
internal class BookMarksRepository @Inject constructor(
    private val bookMarksApi: BookMarksApi,
    private val bookmarkDao: BookmarkDao,
    regionDao: RegionDao,
    pointOfInterestDao: ELTPointOfInterestDao,
    regionDbMapper: RegionDbMapper,
    poiDbMapper: PoiDbMapper,
    private val configurationApi: ConfigurationApi,
    private val poiInfoApi: PoiInfoApi,
    private val recentDao: RecentDao,
    private val recentDbMapper: RecentDbMapper,
) : BasePoiRepository(
    pointOfInterestDao = pointOfInterestDao,
    poiDbMapper = poiDbMapper,
    regionDao = regionDao,
    regionDbMapper = regionDbMapper
), BookMarksRepositoryContract {
    override fun deleteBookMark(bookMark: AddBookMark, screenId: String): Flow<DataResponse<Boolean>> =
        flow {
            val poi = bookMark.poi
            val userId = configurationApi.getOrCreateUserId()
            val response = bookMarksApi.deleteBookmark(userId = userId, poiId = poi.id, xOrigin = screenId)
            val successfulCodes = listOf(200, 201)
            if (response.code() in successfulCodes) {
                // The removed bookmark is pushed into recents, the mirror of addBookMark, which
                // removes the point from recents.
                val recentDb = RecentDbMapper.toRecentDb(poi)
                recentDao.insert(recentDb)
                bookmarkDao.deleteByPoiInfo(poiId = poi.id)

                // The remaining rows are renumbered from their position in this list, so three
                // rows left after a delete get orders 1, 2 and 3 and the gap is closed.
                val storedPoiInfos = bookmarkDao.getAllPoiInfos()
                // A null result skips renumbering, but the delete still emits true.
                if (storedPoiInfos != null) {
                    val allPoiInfos = storedPoiInfos.map { bookmarkDB ->
                        BookmarkDB(
                            id = bookmarkDB.id,
                            name = bookmarkDB.name,
                            order = storedPoiInfos.indexOf(bookmarkDB) + 1,
                            isHasNotifications = if (bookmarkDB.id == poi.id) {
                                false
                            } else {
                                bookmarkDB.isHasNotifications
                            }
                        )
                    }

                    bookmarkDao.insertAllSuspend(ArrayList(allPoiInfos))
                }
                emit(wrapNonEmpty(true))
            } else {
                emit(wrapNonEmpty(false))
            }
        }.catch { e ->
            Firebase.crashlytics.recordException(Throwable("error api - deleteBookmark ${bookMark.poi.id} $screenId"))
            // The recorded Throwable holds only the poi id and screen id; the caught exception
            // itself goes only into the emitted error response.
            emit(toErrorResponse(e))
        }

    override fun getBookmarks(): Flow<DataResponse<List<Poi>>> = flow {
        // A null result from the DAO is handled as an empty list, not as an error.
        val bookmarks: List<PoiDB> = (bookmarkDao.getAllOrdered() ?: emptyList())
        val countryId = configurationApi.getString("CONFIG_COUNTRY_ID")

        // mapNotNull drops any bookmark that transformPoiDbToDomain cannot turn into a Poi. The
        // refresh runs in also after the list is built, so the list emitted below still holds the
        // empty timezones; refreshed data shows up only on a later call. A null geoLocation or
        // timezone counts as not empty and is not refreshed.
        val bookmarksDomain = bookmarks
            .mapNotNull { transformPoiDbToDomain(it, true, countryId) }
            .also { pois ->
                // Pois with an empty timezone get their info refreshed and cached again
                pois
                    .filter { it.geoLocation?.timezone?.isEmpty() ?: false }
                    .forEach { poi ->
                        val poiInfoResponse = poiInfoApi.poiInfoService.getPoiInfoForId(poi.id)
                        // A failure of getPoiInfoForId for any single poi ends the whole flow in
                        // the catch below, so no bookmarks are emitted.
                        savePoi(
                            BasePoiEntityMapper.toPoi(
                                poiInfoResponse,
                            ),
                            900
                        )
                    }
            }
        emit(wrapNonEmpty(bookmarksDomain))
    }.catch { emit(toErrorResponse(it)) }
    private fun getDBBookmarks(): Flow<DataResponse<List<String?>>> = flow {
        // Emits the raw values from getAllBookmarks; a null result becomes an empty list.
        val bookmarksFromDB = (bookmarkDao.getAllBookmarks() ?: emptyList())
        emit(wrapNonEmpty(bookmarksFromDB))
    }.catch { emit(toErrorResponse(it)) }

    override fun addBookMark(bookMark: AddBookMark, screenId: String, hasNotifications: Boolean): Flow<DataResponse<Boolean>> =
        flow {
            val poi = bookMark.poi
            val userId = configurationApi.getOrCreateUserId()
            val response = bookMarksApi.addBookmarks(
                userId = userId,
                bookMark = BookmarksEntity(
                    id = poi.id,
                    notifications = arrayListOf()
                ),
                xOrigin = screenId
            )
            val successfulCodes = listOf(200, 201)
            if (response.code() in successfulCodes) {
                // The poi is cached through savePoi before its bookmark row is written.
                savePoi(poi, 900)
                recentDao.deleteByPoiId(poi.id)
                val validNotifications = filterEnabledTypes(
                    notificationTypes = notificationTypes,
                    isForeign = poi.isForeign
                )
                // Notifications are stored as on only when the caller asked for them and at least
                // one type passes the filter. For example, a foreign poi with precipitation alerts
                // disabled gets an empty list and is saved with false.
                val notificationsAreEnable = hasNotifications && validNotifications.isNotEmpty()
                // The new bookmark goes last: with four stored rows it gets order 5. Upserting an
                // id that already exists still takes count + 1.
                val order = bookmarkDao.countBookmarks() + 1
                bookmarkDao.upsert(
                    BookmarkDB(
                        id = poi.id,
                        name = poi.name,
                        order = order,
                        isHasNotifications = notificationsAreEnable
                    )
                )
                // The flag is set only after a successful add.
                configurationApi.putBoolean(key = "is_add_favorite", value = true)
                emit(wrapNonEmpty(true))
            } else {
                emit(wrapNonEmpty(false))
            }
        }.catch { error ->
            Firebase.crashlytics.recordException(Throwable("error api - postBookMark ${bookMark.poi.id} $screenId"))
            emit(toErrorResponse(error))
        }

    /**
     * Rewrites every row from poiList, so the list's order becomes the stored order. indexOf
     * returns the first equal element, so duplicate entries in poiList would share one order.
     */
    override fun updateBookMarks(poiList: ArrayList<Poi>): Flow<DataResponse<Boolean>> = flow<DataResponse<Boolean>> {
            val storedPoiInfos = bookmarkDao.getAllPoiInfos()
            val bookmarks = poiList.map { poi ->
                val enabledTypes = filterEnabledTypes(notificationTypes, poi.isForeign)
                // hasNotifications keeps each bookmark's stored choice and is still limited by
                // the types enabled in configuration.
                val storedNotifications = storedPoiInfos?.firstOrNull { it.id == poi.id }?.isHasNotifications ?: true
                // A poi with no stored row defaults to notifications on, still limited by the
                // enabled types.
                BookmarkDB(
                    id = poi.id,
                    name = poi.name,
                    order = poiList.indexOf(poi)+1,
                    isHasNotifications = storedNotifications && enabledTypes.isNotEmpty()
                )
            }
            bookmarkDao.insertAllSuspend(ArrayList(bookmarks))
            // Unlike the other methods, this emits SuccessResponse directly instead of using
            // wrapNonEmpty, and its catch records nothing to Crashlytics.
            emit(DataResponse.SuccessResponse<Boolean>(true))
        }.catch { e ->
            emit(toErrorResponse(e))
        }

    /**
     * Returns the lowercased names of the types that configuration enables. Precipitations is
     * allowed for any poi, warnings and pollen only for non-foreign ones, and GEO, INFO and
     * TEMPERATURE are never included. Strings that match no case are ignored. For a foreign poi
     * with every type enabled, the precipitations and warnings names give only the lowercased
     * precipitations name. Callers use only whether the result is empty.
     */
    private fun filterEnabledTypes(
        notificationTypes: List<String>,
        isForeign: Boolean
    ): ArrayList<String> {
        val resulTypes = ArrayList<String>()
        notificationTypes.forEach {
            when (it) {
                NotificationsConfigTypes.PRECIPITATIONS.typeName -> {
                    if(configurationApi.isNotificationEnabled(NotificationsConfigTypes.PRECIPITATIONS.typeName)){
                        resulTypes.add(it.lowercase())
                    }
                }
                NotificationsConfigTypes.WARNINGS.typeName -> {
                    if(!isForeign && configurationApi.isNotificationEnabled(NotificationsConfigTypes.WARNINGS.typeName)){
                        resulTypes.add(it.lowercase())
                    }
                }
                NotificationsConfigTypes.POLLEN.typeName -> {
                    if(!isForeign && configurationApi.isNotificationEnabled(NotificationsConfigTypes.POLLEN.typeName)){
                        resulTypes.add(it.lowercase())
                    }
                }
                NotificationsConfigTypes.GEO.typeName -> {}
                NotificationsConfigTypes.INFO.typeName -> {}
                NotificationsConfigTypes.TEMPERATURE.typeName -> {}
            }
        }
        return resulTypes
    }
}
