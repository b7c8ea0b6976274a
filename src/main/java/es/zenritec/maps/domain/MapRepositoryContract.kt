/*
 * Declares fetching the map configuration, and maps by id and type, as untyped Flows.
 */
package es.zenritec.maps.domain

import kotlinx.coroutines.flow.Flow

interface MapRepositoryContract {

    fun fetchMapConfig(): Flow<Any>

    fun fetchMaps(mapId: String, mapType: String): Flow<Any>

}
