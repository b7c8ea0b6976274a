/*
 * Gson model of a ski resort's status: station details, counts of lifts, pistes and kilometres,
 * snow, avalanche risk, and extra activities and sectors. SkiDataEntity is reused as a total/open
 * pair, and pistes add that pair for each colour. Some fields are declared non-null, but Gson
 * fills objects without running Kotlin's null checks, so an absent key can still leave null there.
 */
package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/** A ski resort now: station, lifts, pistes, kilometres, snow, avalanche risk and extras. */
data class SkiInfoEntity(
    @SerializedName("station")
    val station: SkiStationEntity,
    @SerializedName("lifts")
    val lifts: SkiDataEntity,
    @SerializedName("pistes")
    val pistes: SkiPistesEntity,
    @SerializedName("km")
    val km: SkiDataEntity,
    @SerializedName("snow")
    val snow: SkiSnowEntity,
    @SerializedName("source")
    val source: String?,
    @SerializedName("avalanche_risk")
    val avalancheRisk: SkiAvalancheRiskEntity?,
    @SerializedName("extra")
    val extra: SkiExtraEntity,
    @SerializedName("updated")
    val updated: String?
)

/**
 * The opening and closing dates stay as nullable, unparsed strings; isOpen maps the JSON key
 * is_open.
 */
data class SkiStationEntity(
    @SerializedName("name")
    val name: String,
    @SerializedName("area")
    val area: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("type_id")
    val typeId: String,
    @SerializedName("is_open")
    val isOpen: Boolean,
    @SerializedName("map")
    val map: String,
    @SerializedName("opening_date")
    val openingDate: String?,
    @SerializedName("closing_date")
    val closingDate: String?
)

/** How many of something (lifts, pistes, km) there are and how many are open. */
data class SkiDataEntity(
    @SerializedName("total")
    val total: Float,
    @SerializedName("num_open")
    val numOpen: Float
)

/**
 * total and numOpen cover all pistes. The per-colour pairs are nullable, and counts are Float, so
 * 12 open pistes read as 12.0f.
 */
data class SkiPistesEntity(
    @SerializedName("total")
    val total: Float,
    @SerializedName("num_open")
    val numOpen: Float,
    @SerializedName("green")
    val green: SkiDataEntity?,
    @SerializedName("blue")
    val blue: SkiDataEntity?,
    @SerializedName("red")
    val red: SkiDataEntity?,
    @SerializedName("black")
    val black: SkiDataEntity?,
    @SerializedName("special")
    val special: SkiDataEntity?
)

data class SkiSnowEntity(
    @SerializedName("type")
    val type: String,
    @SerializedName("type_text")
    val typeText: String,
    @SerializedName("thickness")
    val thickness: SkiSnowThicknessEntity
)

/**
 * min and max are non-null wrappers around a nullable value, so a snow depth can be unknown while
 * its wrapper is present.
 */
data class SkiSnowThicknessEntity(
    @SerializedName("min")
    val min: SkiValueEntity,
    @SerializedName("max")
    val max: SkiValueEntity
)

data class SkiValueEntity(
    @SerializedName("value")
    val value: Float?
)

data class SkiAvalancheRiskEntity(
    @SerializedName("level")
    val level: Int?,
    @SerializedName("text")
    val text: String?
)

data class SkiExtraEntity(
    @SerializedName("activities")
    val activities: List<SkiExtraItemEntity>?,
    @SerializedName("sectors")
    val sectors: List<SkiExtraItemEntity>?
)

/**
 * Maps is_opened; the station maps is_open, so the two flags use different JSON keys.
 */
data class SkiExtraItemEntity(
    @SerializedName("name")
    val name: String,
    @SerializedName("is_opened")
    val isOpened: Boolean
)
