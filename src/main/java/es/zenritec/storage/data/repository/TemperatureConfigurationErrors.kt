/*
 * On any upstream exception, this emits the temperature unit of a default ConfigurationSettings as
 * a success, and the exception itself is discarded, not reported.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.ConfigurationSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

@Suppress("SwallowedException")
internal fun Flow<DataResponse<String>>.handleTemperatureConfigurationErrors(): Flow<DataResponse<String>> =
    catch {
        emit(
            DataResponse.SuccessResponse(
                ConfigurationSettings().temperatureUnit
            )
        )
    }
