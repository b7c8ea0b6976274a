/*
 * The flow completes without a value, and because nothing throws, the default unit in
 * handleTemperatureConfigurationErrors is never emitted.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun ConfigurationRepository.temperatureConfigurationFlow(): Flow<DataResponse<String>> =
    // The body emits nothing of its own
    flow<DataResponse<String>> {
    }
        .handleTemperatureConfigurationErrors()
