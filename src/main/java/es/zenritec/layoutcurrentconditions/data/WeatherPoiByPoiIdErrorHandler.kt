/*
 * Turns an exception from the by-id weather lookup into a flow item: it writes the point id to the
 * Crashlytics log, then emits the error response built from the throwable.
 */
package es.zenritec.layoutcurrentconditions.data

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.coretemp.domain.model.WeatherPoi
import kotlinx.coroutines.flow.FlowCollector

internal class WeatherPoiByPoiIdErrorHandler(
    private val poiId: String,
    private val repository: CurrentConditionRepository
) {
    suspend operator fun invoke(collector: FlowCollector<DataResponse<WeatherPoi>>, throwable: Throwable) {
        Firebase.crashlytics.log("error api - getCurrentByPoiId $poiId")
        collector.emit(BaseRepository.toErrorResponse(throwable))
    }
}
