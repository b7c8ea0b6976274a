/*
 * Plain value for one tide record.
 */
package es.zenritec.storage.data.model.entity

/**
 * The date and type are kept as text and the height as a Float.
 */
data class TideStorageData(
    val date: String,
    val type: String,
    val height: Float,
)
