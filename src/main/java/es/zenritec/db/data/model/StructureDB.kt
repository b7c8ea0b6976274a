/*
 * Caches a keyed string payload as a Room row, optionally owned by a POI whose deletion removes
 * it. Its rules pass through unchanged, and only a TimeRule can make it invalid.
 */
package es.zenritec.db.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import es.zenritec.db.data.rules.DatabaseRule
import java.util.Date

/**
 * SQLite treats NULLs as distinct in unique indexes, so the one-row-per-key limit holds only for
 * rows with a poi_info.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = PoiDB::class,
            parentColumns = ["id"],
            childColumns = ["poi_info"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE,
        )
    ],
    indices = [Index("poi_info", "key", unique = true)]
)
data class StructureDB(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val key: String,
    val payload: String,
    @ColumnInfo(name = "poi_info")
    val poiId: String? = null,
    val validTime: Long = 0
) : CacheValidations() {
    override fun resolveRules(actualLatLng: Pair<*, *>?, cachedLatLng: Pair<*, *>?, rules: List<DatabaseRule>?): List<DatabaseRule> {
        // Null rules becomes an empty list, which isValid accepts.
        return rules ?: arrayListOf()
    }

    override fun isValid(ruleList: List<DatabaseRule>, date: Date): Boolean {
        return ruleList.all { rule ->
            when (rule) {
                is DatabaseRule.TimeRule -> validTime.isBefore(date)
                else -> true
            }
        }
    }
}
