package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/** The sea at a beach now: its state and the water temperature. */
data class BeachCurrentEntity(
    @SerializedName("current_data")
    val currentData: BeachCurrentDataEntity?,
    @SerializedName("water_temperature")
    val waterTemperature: TemperatureEntity?
)
