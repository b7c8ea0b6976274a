/*
 * Holds three MarineWindDisplayModel readings plus wind text; only title is var, so changing it
 * alters equals and hashCode.
 */
package es.zenritec.coretemp.presentation.model.customview

data class MarineDisplayModel (
    var title : String,
    val date : String,
    val totals: MarineWindDisplayModel,
    val groundSwell : MarineWindDisplayModel,
    val windWaves : MarineWindDisplayModel,
    val wind : WindDisplayModel,
    val gust : String,
    val temperature : String,
    val isHeader : Boolean
)
