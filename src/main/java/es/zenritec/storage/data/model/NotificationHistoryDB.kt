package es.zenritec.storage.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import es.zenritec.db.data.model.CacheValidations
import es.zenritec.db.data.rules.DatabaseRule
import java.time.ZonedDateTime
import java.util.Date

/**
 * Representation of a notification stored in cache
 */
@Entity
data class NotificationHistoryDB(
    @PrimaryKey val id: Long,
    val type: String,
    val isRead: Boolean,
    val title: String,
    val level: String?,
    val uri: String?,
    val payload: String?,
    val updateTime: ZonedDateTime
) : CacheValidations() {

    /**
     * When no rules are passed, only TimeRule is checked. An empty list passes every entry.
     */
    override fun resolveRules(fields: Pair<*, *>?, day: Pair<*, *>?, rules: List<DatabaseRule>?): List<DatabaseRule> =
        rules ?: mutableListOf(DatabaseRule.TimeRule)

    // Only the time rule applies: a notification stays valid for 48 hours after its update time
    override fun isValid(rules: List<DatabaseRule>, now: Date): Boolean {
        // Unlike the other cached models here, any rule other than TimeRule fails the entry. The
        // check reads the current clock and ignores `now`.
        rules.forEach {
            val isValid = when (it) {
                is DatabaseRule.TimeRule -> ZonedDateTime.now().isBefore(updateTime.plusHours(48))
                else -> false
            }
            if (!isValid) return false
        }
        return true
    }
}
