package es.zenritec.db.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import es.zenritec.db.data.rules.DatabaseRule
import java.time.ZonedDateTime
import java.util.Date

/**
 * One day segment (morning, afternoon, ...) of a location (poi_info); deleting the PoiDB row removes
 * its segments. validTime is the epoch millisecond up to which the row is fresh.
 */
@Entity(
    foreignKeys = [ForeignKey(
        entity = PoiDB::class,
        parentColumns = ["id"],
        childColumns = ["poi_info"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("poi_info")]
)
data class WeatherSegmentDB(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    @ColumnInfo(name = "poi_info")
    val poiInfo: String,
    val date: ZonedDateTime,
    val iconList: List<*>?,
    val temperature: Int?,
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
    val cloudiness: Int?,
    val pressure: Int?,
    val humidity: Int?,
    val validTime: Long
) : CacheValidations() {

    /** A null rule list falls back to ValidTime alone. */
    override fun resolveRules(firstPair: Pair<*, *>?, secondPair: Pair<*, *>?, rules: List<DatabaseRule>?): List<DatabaseRule> =
        rules ?: listOf(DatabaseRule.ValidTime)

    /** Any failing rule rejects the segment; rules other than ValidTime never reject it. */
    override fun isValid(rules: List<DatabaseRule>, date: Date): Boolean =
        rules.all { it !is DatabaseRule.ValidTime || validTime.isBefore(date) }
}
