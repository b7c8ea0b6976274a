/*
 * Room entity for one altitude of a poi, tied to a PoiDB row, whose id is referenced by day and
 * hour forecast rows.
 */
package es.zenritec.db.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index allows one row per poi and altitude pair, and removing the PoiDB row cascades
 * here.
 */
@Entity(
    indices = [Index(value = ["poi_info", "altitude"], unique = true)],
    foreignKeys = [ForeignKey(
        entity = PoiDB::class,
        parentColumns = ["id"],
        childColumns = ["poi_info"],
        onUpdate = ForeignKey.CASCADE,
        onDelete = ForeignKey.CASCADE
    )],
)
data class HeightsDB(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "poi_info")
    val poiId: String,
    val altitude: String,
    val stationId: String,
    val selected: Boolean,
)
