/*
 * Holds Gson-deserialized map-type data as five separate lists, read from the JSON keys rows,
 * type, rotated, use_reg and names.
 */
package es.zenritec.maps.data.model

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class MapTypeEntity(
    @SerializedName("rows") val rowList: List<String>,
    @SerializedName("type") val typeList: List<Array<String>>,
    @SerializedName("rotated") val rotationList: List<Boolean>,
    @SerializedName("use_reg") val hasRegList: List<Boolean>,
    @SerializedName("names") val nameList: List<String>
)
