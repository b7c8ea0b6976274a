/*
 * Always throws a NullPointerException and emits nothing into the wind-unit flow.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<DataResponse<String>>.getWindConfiguration2() {
            throw NullPointerException()
        }
