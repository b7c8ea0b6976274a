/*
 * Room table of recent entries, each linking to a PoiDB row through poiId and stamped with its
 * creation Date.
 */
package es.zenritec.storage.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import es.zenritec.db.data.model.PoiDB
import java.util.Date

/**
 * Deleting or changing the parent PoiDB id deletes or rewrites the matching rows here, and a poiId
 * with no PoiDB match breaks the constraint.
 */
@Entity(
    foreignKeys =
        [
            ForeignKey(
                entity = PoiDB::class,
                parentColumns = ["id"],
                childColumns = ["poi_id"],
                onDelete = ForeignKey.CASCADE,
                onUpdate = ForeignKey.CASCADE,
            )
        ]
)
data class RecentDB(
    @PrimaryKey val id: Long,
    val createdAt: Date,
    @ColumnInfo(name = "poi_id") val poiId: String,
)
