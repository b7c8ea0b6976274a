package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/** The sea at a beach: its state (sent as current_data and as data) and the water temperature. */
data class BeachCurrentEntity(
    @SerializedName("current_data")
    val currentData: BeachCurrentDataEntity?,
    @SerializedName("data")
    val data: BeachCurrentDataEntity?,
    @SerializedName("water_temperature")
    val waterTemperature: TemperatureEntity?
)
