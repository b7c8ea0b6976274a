/*
 * Room entity for one forecast hour under a height row. It uses the same cache check as day rows,
 * but ValidTime is the only rule it understands.
 */
package es.zenritec.db.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import es.zenritec.db.data.rules.DatabaseRule
import java.time.ZonedDateTime
import java.util.Date

/**
 * Hour rows are removed or re-keyed along with their HeightsDB row through height_info.
 */
@Entity(
    foreignKeys = [ForeignKey(
        entity = HeightsDB::class,
        parentColumns = ["id"],
        childColumns = ["height_info"],
        onUpdate = ForeignKey.CASCADE,
        onDelete = ForeignKey.CASCADE
    )],
)
data class HourForecastDB(
    @PrimaryKey val id: Long,
    val date: ZonedDateTime,
    val iconList: List<*>,
    val temperature: Int?,
    val feelsLike: Int?,
    val cloudiness: Int?,
    val windDirection: String?,
    val windSpeed: String?,
    val windGust: String?,
    val rain: Float?,
    val snow: Float?,
    val precipitationProb: Int?,
    val thunderProb: Int?,
    val precipitationType: String?,
    val precipitationIntensity: String?,
    val precipitationText: String?,
    val airPressure: Int?,
    val humidity: Int?,
    val uv: Int?,
    @ColumnInfo(name = "height_info")
    val heightId: Long,
    val validTime: Long,
) : CacheValidations() {

    /**
     * Ignores both pairs and uses ValidTime alone when no rule list is given.
     */
    override fun resolveRules(
        first: Pair<*, *>?,
        second: Pair<*, *>?,
        rules: List<DatabaseRule>?
    ): List<DatabaseRule> =
        rules ?: listOf(DatabaseRule.ValidTime)

    override fun isValid(ruleList: List<DatabaseRule>, date: Date): Boolean {
        // Every rule must pass. WidgetDayRule or any rule other than ValidTime makes the row
        // invalid here, and an empty list leaves it valid.
        ruleList.forEach { rule ->
            val result = when (rule) {
                is DatabaseRule.ValidTime -> validTime.isBefore(date)
                else -> false
            }
            if (!result) return false
        }
        return true
    }
}
