/*
 * One region's entry for a day: its name, id and highest value.
 */
package es.zenritec.pollen.domain.model

data class PollenRegionDayData(
    val name: String,
    val regionId: String,
    val highest: Int
)
