/*
 * Room entity for a saved point of interest. Its key column poi_info references PoiDB id, so
 * deleting or changing that row cascades to the bookmark.
 */
package es.zenritec.storage.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import es.zenritec.db.data.model.PoiDB

@Entity(
    foreignKeys = [
        ForeignKey(
            entity = PoiDB::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("poi_info"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ]
)
/**
 * Order and the notification flag are stored as given.
 */
data class BookmarkDB(
    @PrimaryKey @ColumnInfo(name = "poi_info") val id: String,
    val name: String,
    val order: Int,
    val isHasNotifications: Boolean
)
