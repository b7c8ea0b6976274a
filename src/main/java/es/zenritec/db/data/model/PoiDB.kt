/*
 * Caches a point of interest as a Room row under a RegionDB row and judges whether it is still
 * usable: resolveRules builds a distance rule from current and cached coordinates, and isValid
 * checks a rule list against validTime and isFromGps.
 */
package es.zenritec.db.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import es.zenritec.core.domain.extensions.allElementsNonNull
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.extensions.isWithinDistance
import es.zenritec.db.data.rules.DatabaseRule
import java.util.Calendar
import java.util.Date

/**
 * Deleting or changing a region's region_id deletes or updates its POIs.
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
data class PoiDB(
    @PrimaryKey
    val id: String,
    val name: String,
    val urlizedName: String,
    val type: String,
    val latitude: String,
    val longitude: String,
    val timezone: String,
    @ColumnInfo(name = "parent_region_id")
    val regionId: String,
    val isFromGps: Boolean,
    val validTime: Long
) : CacheValidations() {
    /**
     * The returned list holds only the new distance rule, or nothing; the caller's rules are not
     * included and only receive the new rule when they cast to MutableList.
     */
    override fun resolveRules(actualLatLng: Pair<*, *>?, cachedLatLng: Pair<*, *>?, rules: List<DatabaseRule>?): List<DatabaseRule> {
        return if (actualLatLng.isNotNull() && cachedLatLng.isNotNull()) {
            arrayListOf<DatabaseRule>(DatabaseRule.DistanceRule(isFromGps, actualLatLng, cachedLatLng))
        } else {
            arrayListOf<DatabaseRule>()
        }.also {
            (rules as? MutableList<DatabaseRule>)?.addAll(it)
        }
    }

    override fun isValid(ruleList: List<DatabaseRule>, date: Date): Boolean {
        // all on an empty list is true, so a POI with no rules counts as valid.
        return ruleList.all { rule ->
            when (rule) {
                is DatabaseRule.TimeRule -> {
                    validTime.isBefore(date)
                }

                is DatabaseRule.PoiAvailableRule -> {
                    // The POI stays available for 15 minutes after its valid time
                    val cacheDate = Calendar.getInstance().apply { timeInMillis = validTime }
                    // E.g. a validTime of 10:00 gives a cutoff of 10:15: a date of exactly 10:15
                    // passes, 10:15:01 fails.
                    cacheDate.add(Calendar.MINUTE, 15)
                    !date.after(cacheDate.time)
                }

                is DatabaseRule.DistanceRule -> when {
                    // Non-GPS POIs pass regardless of distance; GPS ones fail if either coordinate
                    // pair is null.
                    isFromGps -> listOf(rule.actualLatLng, rule.cachedLatLng).allElementsNonNull() && (rule.actualLatLng as Pair<Double?, Double?>).isWithinDistance(rule.cachedLatLng as Pair<Double?, Double?>)

                    else -> true
                }

                else -> true
            }
        }
    }
}
