package es.zenritec.storage.data.model

import es.zenritec.db.data.model.PoiDB

/**
 * Represents the data to be returned from room where the result should have information that should come solo of two different sources
 */
data class PoiAndFavoriteDbData(
    val poiDB: PoiDB?,
    val favorite: Boolean?
)
