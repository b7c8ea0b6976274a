package es.zenritec.db.data.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import es.zenritec.core.domain.model.IconData
import es.zenritec.db.data.rules.DatabaseRule
import java.util.Date

/**
 * One warning of one area, stored under its region (parent_region_id); deleting the region removes
 * its warnings. wasShowed marks a warning the user has already been alerted about.
 */
@Entity(
    foreignKeys = [ForeignKey(
        entity = RegionDB::class,
        parentColumns = ["region_id"],
        childColumns = ["parent_region_id"],
        onUpdate = ForeignKey.CASCADE,
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("parent_region_id")]
)
data class WarningDB(
    @PrimaryKey(autoGenerate = true)
    val tableId: Int,
    val id: String,
    val typeId: String,
    val type: String,
    val area: String,
    val icon: IconData,
    val severity: Int,
    val probability: String,
    val details: String,
    val startAt: String?,
    val endAt: String?,
    val parent_region_id: String,
    val wasShowed: Boolean,
    val validTime: Long
) : CacheValidations() {
    /** Without rules of the caller's, the stored expiry (validTime) decides. */
    override fun resolveRules(firstPair: Pair<*, *>?, secondPair: Pair<*, *>?, rules: List<DatabaseRule>?): List<DatabaseRule> =
        rules ?: listOf(DatabaseRule.TimeRule)

    /** TimeRule passes while [date] lies before validTime; other rules pass. */
    override fun isValid(rules: List<DatabaseRule>, date: Date): Boolean =
        rules.all { it !is DatabaseRule.TimeRule || validTime.isBefore(date) }
}
