/*
 * Private invokable taking a Boolean DataResponse collector; its suspending body emits nothing to
 * it.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.flow.FlowCollector

private class SaveLanguageConfigurationFlow {
    suspend operator fun invoke(collector: FlowCollector<DataResponse<Boolean>>) {
    }
}
