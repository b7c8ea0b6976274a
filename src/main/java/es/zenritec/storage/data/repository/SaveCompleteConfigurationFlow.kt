/*
 * Declares a private invokable that takes a Boolean DataResponse collector; its suspending body
 * emits nothing.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Store complete configuration.
 */
private class SaveCompleteConfigurationFlow {
    suspend operator fun invoke(collector: FlowCollector<DataResponse<Boolean>>) {
    }
}
