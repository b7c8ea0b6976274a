/*
 * Holds the month label plus the ordered icon items shown in that month's row.
 */
package es.zenritec.historic.presentation.model

import es.zenritec.coretemp.presentation.model.customview.IconTextDetailsDisplayModel

data class ClimatologyMonthDisplayModel(
    val month: String,
    val icons: List<IconTextDetailsDisplayModel>
)
