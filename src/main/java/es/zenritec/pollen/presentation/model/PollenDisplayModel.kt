/*
 * One pollen entry to display: a name, an optional region id and a level type.
 */
package es.zenritec.pollen.presentation.model

import es.zenritec.coretemp.presentation.model.boxes.PollenLevelType

data class PollenDisplayModel(
    val name: String,
    val regionId: String?,
    val highest: PollenLevelType,
)
