package es.zenritec.storage.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import es.zenritec.core.domain.model.IconData

/**
 * Representation MapLayerDB
 */
@Entity
data class MapLayerDB(
    @PrimaryKey val id: String,
    val label: String,
    val selected: Boolean,
    val icon: IconData,
    val layers: String,
    val legend: String,
    val particles: String
)
