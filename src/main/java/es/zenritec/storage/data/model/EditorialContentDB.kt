/*
 * Room entity caching one editorial article keyed by id, with category, link and optional sponsor
 * styling, plus a validTime checked through rules from its cache base class.
 */
package es.zenritec.storage.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import es.zenritec.db.data.model.CacheValidations
import es.zenritec.db.data.rules.DatabaseRule
import java.time.ZonedDateTime
import java.util.Date

/**
 * Representation EditorialItem
 */
@Entity
data class EditorialContentDB(
    @PrimaryKey val id: String,
    val title: String,
    val description: String,
    val date: ZonedDateTime,
    val thumbnail: String,
    val categoryId: String,
    val categoryName: String,
    val categoryColor: String?,
    val url: String,
    val sponsorText: String?,
    val sponsorLogo: String?,
    val sponsorColor: String?,
    val sponsorAlpha: Int?,
    val validTime: Long
) : CacheValidations() {

    /**
     * A null rule list falls back to ValidTime alone; fields and day play no part.
     */
    override fun resolveRules(fields: Pair<*, *>?, day: Pair<*, *>?, rules: List<DatabaseRule>?): List<DatabaseRule> =
        rules ?: mutableListOf(DatabaseRule.ValidTime)

    override fun isValid(rules: List<DatabaseRule>, now: Date): Boolean {
        rules.forEach {
            // ValidTime is decided by validTime.isBefore(now) and any other rule passes; the first
            // failure returns false, so an empty list yields true.
            val isValid = when (it) {
                is DatabaseRule.ValidTime -> validTime.isBefore(now)
                else -> true
            }
            if (!isValid) return false
        }
        return true
    }
}
