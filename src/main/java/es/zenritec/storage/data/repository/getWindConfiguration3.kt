package es.zenritec.storage.data.repository

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.ConfigurationSettings
import kotlinx.coroutines.flow.FlowCollector

// on error, falls back to the default wind unit
private suspend fun FlowCollector<DataResponse<String>>.getWindConfiguration3() {
            // The default wind unit comes from a freshly constructed ConfigurationSettings.
            emit(DataResponse.SuccessResponse(ConfigurationSettings().windUnit))
        }
