/*
 * Saves a point of interest through the repository, then writes its id under MANUAL_POI_KEY in
 * shared preferences and emits whether that write was committed.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Poi
import kotlinx.coroutines.flow.FlowCollector

private class SaveManualPoiFlow(private val repository: ConfigurationRepository, private val poi: Poi) {
    suspend operator fun invoke(collector: FlowCollector<DataResponse<Boolean>>) {
        // If savePoi throws, the key is not written and nothing is emitted.
        repository.savePoi(poi, 900)
        val poiId = poi.id
        val editor = repository.configurationApi.sharedPreferencesHelper.sharedPreferences.edit()
        editor.putString("MANUAL_POI_KEY", poiId)
        collector.emit(
            DataResponse.SuccessResponse(
                editor.commit()
            )
        )
    }
}
