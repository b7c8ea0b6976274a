/*
 * Room entity caching air quality readings keyed by the latitude and longitude pair, whose
 * freshness is judged by rules from its cache base class.
 */
package es.zenritec.storage.data.model

import androidx.room.Entity
import es.zenritec.db.data.model.CacheValidations
import es.zenritec.db.data.rules.DatabaseRule
import java.util.Date

/**
 * Representation AirQualityMap
 */
@Entity(
    primaryKeys = ["latitude", "longitude"]
)
data class AirQualityMapDB(
    val latitude: String,
    val longitude: String,
    val euValue: Int?,
    val euState: String?,
    val epaValue: Int?,
    val epaStatus: String?,
    val validTime: Long
) : CacheValidations() {

    /**
     * Fields and day are ignored; a null rule list falls back to ValidTime alone.
     */
    override fun resolveRules(fields: Pair<*, *>?, day: Pair<*, *>?, rules: List<DatabaseRule>?): List<DatabaseRule> =
        rules ?: mutableListOf(DatabaseRule.ValidTime)

    override fun isValid(rules: List<DatabaseRule>, now: Date): Boolean {
        rules.forEach {
            val isValid = when (it) {
                is DatabaseRule.ValidTime -> validTime.isBefore(now)
                else -> true
            }
            // The first failing rule returns false; an empty list counts as valid, and rules other
            // than ValidTime always pass.
            if (!isValid) return false
        }
        return true
    }
}
