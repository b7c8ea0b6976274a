package es.zenritec.pss.data

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.pss.data.mapper.PssPeriodEntityMapper
import es.zenritec.pss.domain.PssRepositoryContract
import es.zenritec.pss.domain.model.PssPoiWithPeriodData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * Implementation of repository methods used with against the data sources
 *
 * @property pssApi API to handle request over PSS data API
 * @property pssPeriodEntityMapper Mapper to handle PSS Data
 */
class PssRepository @Inject constructor(
    private val pssApi: PssApi,
    private val pssPeriodEntityMapper: PssPeriodEntityMapper
) : BaseRepository(), PssRepositoryContract {

    /**
     * This is a cold flow, so the request runs only when the flow is collected, and again for each
     * new collector.
     */
    override fun getPssByPoiId(poiId: String): Flow<DataResponse<PssPoiWithPeriodData>> = flow {
        // The mapper runs inside toDataResponse, so a mapping exception is handled by the catch
        // below.
        wrapTransformed(pssApi.service.getPss(poiId)) {
            pssPeriodEntityMapper.map(it.poi to it.periods)
        }.also {
            emit(it)
        }
    }.catch { throwable ->
        Firebase.crashlytics.log("error api - getPssByPoiId")
        // Exceptions from the request or the mapping become one error DataResponse instead of
        // reaching the collector.
        emit(toErrorResponse(throwable))
    }
}
