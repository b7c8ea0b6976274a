/*
 * Fetches map detail from the old map service as a single-value flow, reading the selected locale
 * from shared preferences, falling back to the app's locale string, and passing the response and
 * the list mapper to the base repository's wrapListTransformed. Any exception thrown while
 * fetching or wrapping is logged to Crashlytics and emitted as an error response, so the flow does
 * not end by throwing.
 */
package es.zenritec.maps.data

import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.maps.data.mapper.MapDetailEntityMapper
import es.zenritec.maps.domain.OldMapRepositoryContract
import es.zenritec.maps.domain.model.MapDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class OldMapRepository @Inject constructor(
    private val oldMapApi: OldMapApi,
    private val mapDetailEntityMapper: MapDetailEntityMapper
) : BaseRepository(), OldMapRepositoryContract {

    override fun fetchMapDetail(mapName: String, mapCode: String): Flow<DataResponse<List<MapDetail>>> =
        flow {
            // The locale is read again on each collection, so a changed preference applies to the
            // next fetch.
            val locale = oldMapApi.sharedPreferencesHelper.getString(
                "locale_selected",
                oldMapApi.context.getString(R.string.locale)
            )
            emit(
                wrapListTransformed(
                    oldMapApi.oldMapService.getMapDetail(mapName, mapCode, locale),
                    mapDetailEntityMapper::mapList
                )
            )
        }.catch {
            // Map name and code go into the log so the failing request can be identified.
            Firebase.crashlytics.log("error api - getMapDetail $mapName $mapCode")
            emit(toErrorResponse(it))
        }
}
