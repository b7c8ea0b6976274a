/*
 * Loads flu data as a one-shot Flow: the service response goes through wrapTransformed with
 * FluDataEntityMapper's transform. Any exception raised upstream is logged to Crashlytics and
 * emitted as an error response instead.
 */
package es.zenritec.flu.data

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.flu.data.repository.mapper.FluDataEntityMapper
import es.zenritec.flu.domain.FluRepositoryContract
import es.zenritec.flu.domain.model.FluData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class FluRepository @Inject constructor(
    private val fluApi: FluApi,
    private val fluDataEntityMapper: FluDataEntityMapper
) : BaseRepository(), FluRepositoryContract {

    override fun getFlu(): Flow<DataResponse<FluData>> = flow {
        val response = fluApi.fluService.getFlu()
        emit(wrapTransformed(response, fluDataEntityMapper::transform))

    }.catch {
        Firebase.crashlytics.log("error api - getFlu")
        emit(toErrorResponse(it))
    }
}
