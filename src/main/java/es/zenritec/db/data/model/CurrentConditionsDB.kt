/*
 * Stores a cached snapshot of current weather conditions for one point of interest as a Room row
 * and decides whether that cache is still usable. Each row hangs off a PoiDB row through poi_info,
 * and updateTime plus cacheTime together set its lifetime. resolveRules picks the rules to check,
 * falling back to a single TimeRule, and isValid applies them; the inherited isValidNow forwards
 * to isValid with the current date. Only TimeRule changes the outcome, and other rule kinds pass
 * through.
 */
package es.zenritec.db.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import es.zenritec.core.domain.model.IconData
import es.zenritec.db.data.rules.DatabaseRule
import java.time.ZonedDateTime
import java.util.Date

/**
 * Each row's poi_info must match a PoiDB id, and deleting that PoiDB row removes its conditions
 * rows with it. The index on poi_info keeps those parent lookups from scanning this table.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = PoiDB::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("poi_info"),
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * The primary key id is supplied by the caller rather than generated, so two snapshots with the
 * same id collide on insert. The ZonedDateTime and List<IconData> columns are not native Room
 * types and rely on type converters.
 */
data class CurrentConditionsDB(
    @PrimaryKey
    val id: Long,
    @ColumnInfo(name = "poi_info", index = true)
    val poiId: String,
    @ColumnInfo(name = "date")
    val date: ZonedDateTime,
    @ColumnInfo(name = "icon_url")
    val iconList: List<IconData>,
    @ColumnInfo(name = "temperature")
    val temperature: Int?,
    @ColumnInfo(name = "min_temperature")
    val minTemperature: Int?,
    @ColumnInfo(name = "max_temperature")
    val maxTemperature: Int?,
    @ColumnInfo(name = "feels_like")
    val feelsLike: Int?,
    @ColumnInfo(name = "cloudiness")
    val cloudiness: Int?,
    @ColumnInfo(name = "wind_direction")
    val windDirection: String?,
    @ColumnInfo(name = "wind_speed")
    val windSpeed: String?,
    @ColumnInfo(name = "wind_gust")
    val windGust: String?,
    @ColumnInfo(name = "rain")
    val rain: Float?,
    @ColumnInfo(name = "snow")
    val snow: Float?,
    @ColumnInfo(name = "probability")
    val probability: Int?,
    @ColumnInfo(name = "prob_thunderstorm")
    val probThunderstorm: Int?,
    @ColumnInfo(name = "precipitation_type")
    val precipitationType: String?,
    @ColumnInfo(name = "precipitation_intensity")
    val precipitationIntensity: String?,
    @ColumnInfo(name = "precipitation_text")
    val precipitationText: String?,
    @ColumnInfo(name = "uv")
    val uv: Int?,
    @ColumnInfo(name = "time_zone")
    val timeZone: String,
    @ColumnInfo(name = "sunrise_start_time")
    val sunriseStartTime: String?,
    @ColumnInfo(name = "sunrise_end_time")
    val sunriseEndTime: String?,
    @ColumnInfo(name = "sunset_start_time")
    val sunsetStartTime: String?,
    @ColumnInfo(name = "sunset_end_time")
    val sunsetEndTime: String?,
    @ColumnInfo(name = "is_permanent_day")
    val isPermanentDay: Boolean?,
    @ColumnInfo(name = "is_permanent_night")
    val isPermanentNight: Boolean?,
    @ColumnInfo(name = "beach_level")
    val beachLevel: String?,
    @ColumnInfo(name = "beach_text")
    val beachText: String?,
    @ColumnInfo(name = "beach_text_short")
    val beachTextShort: String?,
    @ColumnInfo(name = "beach_water_temperature")
    val beachWaterTemperature: Int?,
    @ColumnInfo(name = "marine_swell_height")
    val marineSwellHeight: String?,
    @ColumnInfo(name = "marine_swell_period")
    val marineSwellPeriod: String?,
    @ColumnInfo(name = "marine_swell_height_units")
    val marineSwellHeightUnits: String?,
    @ColumnInfo(name = "ambient")
    val ambient: String?,
    @ColumnInfo(name = "ad_targeting")
    val adTargeting: String?,
    @ColumnInfo(name = "ski_is_open")
    val skiIsOpen: Boolean?,
    @ColumnInfo(name = "ski_snow_type")
    val skiSnowType: String?,
    @ColumnInfo(name = "ski_min_thickness")
    val skiMinThickness: Float?,
    @ColumnInfo(name = "ski_max_thickness")
    val skiMaxThickness: Float?,
    @ColumnInfo(name = "ski_pistes_num_open")
    val skiPistesNumOpen: Float?,
    @ColumnInfo(name = "ski_pistes_total_open")
    val skiPistesTotalOpen: Float?,
    @ColumnInfo(name = "ski_lifts_num_open")
    val skiLiftsNumOpen: Float?,
    @ColumnInfo(name = "ski_lifts_total_open")
    val skiLiftsTotalOpen: Float?,
    @ColumnInfo(name = "ski_km_num_open")
    val skiKmNumOpen: Float?,
    @ColumnInfo(name = "ski_km_total_open")
    val skiKmTotalOpen: Float?,
    @ColumnInfo(name = "ski_source")
    val skiSource: String?,
    @ColumnInfo(name = "ski_station_type")
    val skiStationType: String?,
    @ColumnInfo(name = "ski_station_type_id")
    val skiStationTypeId: String?,
    @ColumnInfo(name = "ski_last_updated")
    val skiLastUpdated: ZonedDateTime?,
    @ColumnInfo(name = "ski_avalanche_level")
    val skiAvalancheLevel: Int?,
    @ColumnInfo(name = "ski_avalanche_text")
    val skiAvalancheText: String?,
    @ColumnInfo(name = "tides")
    val tides: String?,
    @ColumnInfo(name = "pollen_max_level")
    val pollenMaxLevel: Int?,
    @ColumnInfo(name = "aqi")
    val aqi: String?,
    @ColumnInfo(name = "is_european_aqi")
    val isEuropeanAqi: Boolean,
    @ColumnInfo(name = "cache_time")
    val cacheTime: Long,
    @ColumnInfo(name = "update_time")
    val updateTime: ZonedDateTime,
) : CacheValidations() {
    // Walks the rules in order and returns false at the first TimeRule that fails; non-time rules
    // are skipped, and an empty list yields true. The check reads ZonedDateTime.now(). Example:
    // updateTime 10:00 with cacheTime 600 gives a deadline of 10:10, so a check at 10:09:59
    // passes. A check at exactly 10:10:00 fails because isBefore is strict.
    override fun isValid(rules: List<DatabaseRule>, date: Date): Boolean {
        // Because forEach is inline, the return false inside the lambda exits isValid itself, not
        // just the current iteration.
        rules.forEach { rule ->
            when (rule) {
                is DatabaseRule.TimeRule -> {
                    // Stale once cacheTime seconds have passed since the last update
                    if (!ZonedDateTime.now().isBefore(updateTime.plusSeconds(cacheTime))) return false
                }

                else -> {}
            }
        }
        // Reached only when no TimeRule found the snapshot expired.
        return true
    }

    // Both pairs are ignored here; only the rules argument affects the result.
    override fun resolveRules(
        firstPair: Pair<*, *>?,
        secondPair: Pair<*, *>?,
        rules: List<DatabaseRule>?
    ): List<DatabaseRule> {
        // A null list becomes one TimeRule, but an explicit empty list is returned as is and makes
        // isValid accept a row of any age.
        return rules ?: listOf(DatabaseRule.TimeRule)
    }
}
