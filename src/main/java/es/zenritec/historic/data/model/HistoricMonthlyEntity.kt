/*
 * Gson model of a monthly historic response, pairing its request parameters with the list of
 * per-month climatology records.
 */
package es.zenritec.historic.data.model

import com.google.gson.annotations.SerializedName
import es.zenritec.coretemp.data.model.ApiParametersResponseEntity

data class HistoricMonthlyEntity(
    @SerializedName("parameters")
    val parameters: ApiParametersResponseEntity,
    @SerializedName("climatology")
    val climatology: List<ClimatologyEntity>,
)
