/*
 * Removes the manual POI key from shared preferences and emits true; apply writes asynchronously,
 * so the emit does not wait for the disk write.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<DataResponse<Boolean>>.removeManualPoi2(repository: ConfigurationRepository) {
            val editor = repository.configurationApi.sharedPreferencesHelper.preferences.edit()
            editor.remove("MANUAL_POI_KEY")
            editor.apply()
            emit(DataResponse.SuccessResponse(true))
        }
