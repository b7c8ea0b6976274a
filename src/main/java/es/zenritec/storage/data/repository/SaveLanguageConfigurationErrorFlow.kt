/*
 * Private invokable taking a Boolean DataResponse collector and a Throwable; its suspending body
 * emits nothing.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.flow.FlowCollector

private class SaveLanguageConfigurationErrorFlow {
    suspend operator fun invoke(collector: FlowCollector<DataResponse<Boolean>>, error: Throwable) {
    }
}
