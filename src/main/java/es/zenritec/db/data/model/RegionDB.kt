/*
 * Stores a region as a Room row that may name a parent region in the same table; a null
 * parent_region_id leaves it without a parent.
 */
package es.zenritec.db.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting a region cascades down through all its descendant regions.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = RegionDB::class,
            parentColumns = ["region_id"],
            childColumns = ["parent_region_id"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE,
        )
    ],
)
data class RegionDB(
    @PrimaryKey
    @ColumnInfo(name = "region_id")
    val regionId: String,
    val name: String,
    val urlizedName: String,
    @ColumnInfo(name = "parent_region_id")
    val parentRegion: String?,
    val type: Int,
    val isCoastal: Boolean?
)
