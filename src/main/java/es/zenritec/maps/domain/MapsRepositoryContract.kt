/*
 * Declares the maps data source that the layer and viewport use cases consume; each call returns a
 * flow of untyped data responses.
 */
package es.zenritec.maps.domain

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.ConfigurationSettings
import kotlinx.coroutines.flow.Flow

interface MapsRepositoryContract {
    fun fetchViewPort(
        width: Int, height: Int, layer: String, region: String, date: String, time: String
    ): Flow<DataResponse<Any?>>

    fun fetchLayers(configurationSettings: ConfigurationSettings): Flow<DataResponse<Any?>>
}
