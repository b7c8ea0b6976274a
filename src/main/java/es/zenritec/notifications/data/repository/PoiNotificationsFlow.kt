/*
 * Builds the list of bookmarked places with notification settings: each bookmark is matched by
 * name to a stored point of interest, converted to a favorite domain model and paired with its
 * selected flag.
 */
package es.zenritec.notifications.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.coretemp.presentation.extensions.removeDiacritics
import es.zenritec.notifications.domain.model.PoiNotification
import kotlinx.coroutines.flow.FlowCollector
import kotlin.comparisons.thenBy

internal suspend fun FlowCollector<DataResponse<List<PoiNotification>>>.emitAllPoiNotifications(repository: NotificationRepository) {
    val response = repository.bookmarkDao.getAllWithNotifications()?.mapNotNull { item ->
        val poi = repository.pointOfInterestDao?.findByName(item.poiDB.name)?.let { poiDB -> repository.transformPoiDbToDomain(
            poiDb = poiDB,
            isFavorite = true,
            configCountryId = repository.configurationApi.getString("CONFIG_COUNTRY_ID"),
        ) }
        // Bookmarks with no stored match, or a null point DAO, are dropped by mapNotNull.
        if (poi != null) {
            PoiNotification(
                poi = poi,
                isSelected = item.isHasNotifications,
            )
        } else {
            null
        }
    }
        ?.sortedWith(compareByDescending<PoiNotification> { it.poi.isFromGps }.thenBy { poiNotification -> poiNotification.poi.name.removeDiacritics() })
        .orEmpty()

    emit(BaseRepository.wrapNonEmpty(response))
}
