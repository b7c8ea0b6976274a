/*
 * Gson-mapped entry of the snapshot's forecast list, holding its timestamp, highest level and
 * per-type levels, without regions or season flag.
 */
package es.zenritec.pollen.data.model

import com.google.gson.annotations.SerializedName
import es.zenritec.core.data.model.PollenLevelInfoEntity
import es.zenritec.core.data.model.TimeStampEntity

data class PollenForecastEntity(
    @SerializedName("timestamp") val timestamp: TimeStampEntity,
    @SerializedName("max_level") val maxLevel: PollenLevelInfoEntity,
    @SerializedName("types") val types: List<PollenLevelInfoEntity>
)
