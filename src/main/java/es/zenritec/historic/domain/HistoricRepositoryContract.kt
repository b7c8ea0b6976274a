/*
 * Declares the source of climatology for a location, delivered as a flow of DataResponse-wrapped
 * month summaries.
 */
package es.zenritec.historic.domain

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.historic.domain.model.ClimatologyData
import kotlinx.coroutines.flow.Flow

interface HistoricRepositoryContract {
    fun getClimatology(location: String): Flow<DataResponse<List<ClimatologyData>>>
}
