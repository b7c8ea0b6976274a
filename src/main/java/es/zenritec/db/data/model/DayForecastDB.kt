/*
 * Room entity for one forecast day stored under a height row, plus a cache check on the stored
 * row. Callers get a rule list from resolveRules and pass it to isValid, which needs every rule to
 * pass.
 */
package es.zenritec.db.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import es.zenritec.db.data.rules.DatabaseRule
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Date

/**
 * Deleting or re-keying a HeightsDB row deletes or updates its day rows through the height_info
 * column.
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
data class DayForecastDB(

    @PrimaryKey val id: Long,
    val date: ZonedDateTime,
    val iconList: List<*>,
    val maxTemperature: Int?,
    val minTemperature: Int?,
    val cloudiness: Int?,
    val windDirection: String?,
    val windSpeed: String?,
    val rain: Float?,
    val snow: Float?,
    val precipitationProb: Int?,
    val thunderProb: Int?,
    val precipitationType: String?,
    val precipitationIntensity: String?,
    val precipitationText: String?,
    val airPressure: Int?,
    val maxUv: Int?,
    val timeZone: String,
    val sunriseStartTime: String?,
    val sunriseEndTime: String?,
    val sunsetStartTime: String?,
    val sunsetEndTime: String?,
    val isPermanentDay: Boolean?,
    val isPermanentNight: Boolean?,
    val moonTitle: String?,
    val moonIcon: String?,
    @ColumnInfo(name = "height_info")
    val heightId: Long,
    val waveLevel: String?,
    val waterTemperature: Int?,
    val validTime: Long,
) : CacheValidations() {

    /**
     * Both pairs are ignored. A null rule list falls back to the ValidTime check alone, while an
     * empty list is kept and makes isValid return true.
     */
    override fun resolveRules(
        first: Pair<*, *>?,
        second: Pair<*, *>?,
        rules: List<DatabaseRule>?
    ): List<DatabaseRule> =
        rules ?: listOf(DatabaseRule.ValidTime)

    override fun isValid(ruleList: List<DatabaseRule>, date: Date): Boolean {
        // Stops at the first failing rule, and any rule type not handled here counts as a failure.
        // For WidgetDayRule the cutoff is one second before today's midnight in the system zone.
        // So a day stamped at today's midnight passes and one stamped late yesterday fails.
        ruleList.forEach { rule ->
            val result = when (rule) {
                is DatabaseRule.ValidTime -> validTime.isBefore(date)
                // the forecast day must not be before today
                is DatabaseRule.WidgetDayRule -> ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS).minusSeconds(1L)
                    .isBefore(this.date)
                else -> false
            }
            if (!result) return false
        }
        return true
    }

}
