/*
 * Gson-mapped pollen snapshot with its regions, timestamp, highest level, per-type levels, an
 * off-season flag and forecast entries.
 */
package es.zenritec.pollen.data.model

import com.google.gson.annotations.SerializedName
import es.zenritec.core.data.model.PollenLevelInfoEntity
import es.zenritec.core.data.model.RegionEntity
import es.zenritec.core.data.model.TimeStampEntity

data class PollenDataEntity(
    @SerializedName("geographical") val regionList: List<RegionEntity>,
    @SerializedName("timestamp") val timestamp: TimeStampEntity,
    @SerializedName("max_level") val maxLevel: PollenLevelInfoEntity,
    @SerializedName("types") val types: List<PollenLevelInfoEntity>,
    @SerializedName("off_season") val offSeason: Boolean,
    @SerializedName("forecast") val forecast: List<PollenForecastEntity>?
)
