/*
 * Turns one tide API call into a flow of DataResponse. It fetches point and line tide entries,
 * maps both lists through TideEntityMapper and emits them together as TideDetailsAllInfo. Any
 * failure upstream is logged to Crashlytics with the POI id and emitted as an error response
 * rather than thrown to the collector.
 */
package es.zenritec.tide.data

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.tide.data.mapper.TideEntityMapper
import es.zenritec.tide.domain.TideRepositoryContract
import es.zenritec.tide.domain.model.TideDetailsAllInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class TideRepository @Inject constructor(
    private val tideApi: TideApi,
    private val tideEntityMapper: TideEntityMapper,
) : BaseRepository(), TideRepositoryContract {

    override suspend fun getTideData(
        days: Int,
        poiId: String
    ): Flow<DataResponse<TideDetailsAllInfo>> = flow {
        // The flow builder is cold, so this request runs only when a collector starts, once per
        // collection.
        val response = tideApi.getTideData(poiId, days)

        val dataResponse = wrapNonEmpty(
            TideDetailsAllInfo(
                pointData = ArrayList(tideEntityMapper.mapList(response.data.tidePoint)),
                lineData = ArrayList(tideEntityMapper.mapList(response.data.tideLine))
            )
        )
        emit(dataResponse)
    }.catch {
        Firebase.crashlytics.run {
            log("error api - getTideByPoiId $poiId")
        }
        // catch only sees exceptions from the flow body above, not from downstream collectors.
        emit(toErrorResponse(it))
    }
}
