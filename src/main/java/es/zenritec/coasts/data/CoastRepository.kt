/*
 * Fetches the coasts from the API and returns them as a flow that emits one DataResponse. The
 * mapper merges the entity list into a single Coast before it is wrapped. Any exception from the
 * call or from mapping is caught, logged to Crashlytics and emitted as an error response.
 */
package es.zenritec.coasts.data

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.coasts.data.mapper.CoastEntityMapper
import es.zenritec.coasts.domain.CoastRepositoryContract
import es.zenritec.coasts.domain.model.Coast
import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class CoastRepository @Inject constructor(private val coastApi: CoastApi,
                      private val coastEntityMapper: CoastEntityMapper
): BaseRepository(), CoastRepositoryContract{

    override suspend fun getCoasts(): Flow<DataResponse<Coast>> = flow {
        val coast = coastApi.coastService.getCoasts()
        emit(wrapListTransformed(coast){coastEntityMapper.map(it)})
    }.catch {
        Firebase.crashlytics.log("error api - getCoasts" )
        emit(toErrorResponse(it))
    }
}
