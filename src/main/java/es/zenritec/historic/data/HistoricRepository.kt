/*
 * Fetches climatology for a location as a Flow that emits one DataResponse. It turns the saved
 * configuration into settings, calls the historic service and maps the climatology paired with
 * those settings. Any exception is logged to Crashlytics and emitted as an error response.
 */
package es.zenritec.historic.data

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.historic.data.mapper.ClimatologyDataEntityMapper
import es.zenritec.historic.domain.HistoricRepositoryContract
import es.zenritec.historic.domain.model.ClimatologyData
import es.zenritec.storage.data.api.ConfigurationApi
import es.zenritec.storage.data.mapper.ConfigurationEntityMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class HistoricRepository constructor(
    private val historicApi: HistoricApi,
    private val climatologyDataEntityMapper: ClimatologyDataEntityMapper,
    private val configurationApi: ConfigurationApi,
    private val configurationEntityMapper: ConfigurationEntityMapper,
) : BaseRepository(), HistoricRepositoryContract {

    override fun getClimatology(location: String):
            Flow<DataResponse<List<ClimatologyData>>> = flow {
        // Settings are read again each time the flow is collected, before the request, because the
        // mapper takes them together with the climatology.
        val settings = ConfigurationEntityMapper.toSettings(
            configurationApi.sharedPreferencesHelper.getConfiguration()
        )

        val getClimatologyMonthly = historicApi.historicService.getClimatology(location)
        val stationDataEither = wrapTransformed(getClimatologyMonthly) {
            climatologyDataEntityMapper.map(it.climatology to settings)
        }
        emit(stationDataEither)
    }.catch { error ->
        val logger = Firebase.crashlytics
        logger.log("error api - getClimatologyMonthly")
        emit(toErrorResponse(error))
    }
}
