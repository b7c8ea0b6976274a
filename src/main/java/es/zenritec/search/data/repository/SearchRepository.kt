/*
 * Runs a name search against the remote API and emits one page of POIs, paired with the name field
 * of the response. Each call reads the configured country, picks the ordering country and fetches
 * the page. It then loads the bookmark ids and maps each entity, flagging POIs outside the
 * configured country as foreign. Any exception thrown in these steps is logged to Crashlytics and
 * emitted as an error response rather than rethrown.
 */
package es.zenritec.search.data.repository

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Poi
import es.zenritec.core.data.extensions.findCountryRegion
import es.zenritec.core.data.mapper.BasePoiEntityMapper
import es.zenritec.search.data.api.SearchApi
import es.zenritec.search.domain.contract.SearchRepositoryContract
import es.zenritec.storage.data.api.ConfigurationApi
import es.zenritec.storage.data.dao.BookmarkDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class SearchRepository @Inject constructor(
    private val searchApi: SearchApi,
    private val bookmarkDao: BookmarkDao,
    private val configurationApi: ConfigurationApi
) : BaseRepository(), SearchRepositoryContract {

    override fun searchByName(
        offset: Int,
        name: String,
        countryOrder: String
    ): Flow<DataResponse<Pair<String, List<Poi>>>> {
        return flow {
            val configCountryId: String = configurationApi.getString("CONFIG_COUNTRY_ID")
            // An empty countryOrder falls back to the configured country id, so results are always
            // ordered by some country.
            val countryCode = countryOrder.ifEmpty { configCountryId }
            // The page size is fixed at 15. The offset is passed through unchanged, so callers
            // advance it themselves between pages.
            val list = searchApi.searchService.searchByName(
                name = name,
                offset = offset,
                limit = 15,
                countryOrder = countryCode
            )

            // Bookmarks are read once per search and matched by POI id after mapping.
            val bookmarkIds = bookmarkDao.getAllBookmarks()
            // Mapping uses the configured country id, not the countryCode used to order results: a
            // POI whose country region is another one is foreign.
            val pois = list.pois.map { BasePoiEntityMapper.toPoi(it).copy(isForeign = it.regionList.findCountryRegion()?.id != configCountryId) }
            // Flag the results that are already bookmarked
            pois.filter { bookmarkIds.contains(it.id) }.forEach { it.isFavorite = true }

            emit(wrapTransformed(list) { list.name to pois })
        }.catch { error ->
            Firebase.crashlytics.log("error api - searchByName $name")
            // The error is emitted as a normal value, so collectors receive a failure response and
            // the flow then completes.
            emit(toErrorResponse(error))
        }
    }
}
