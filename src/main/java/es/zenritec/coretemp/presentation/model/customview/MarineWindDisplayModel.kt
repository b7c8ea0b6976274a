/*
 * Height, period and unit are kept as separate strings; direction may be null.
 */
package es.zenritec.coretemp.presentation.model.customview

data class MarineWindDisplayModel (
    val direction : WindDirection?,
    val height: String,
    val period: String,
    val unit : String
)
