/*
 * Models the boxes on a ski information screen: each nested data class carries its own content and
 * passes the base a title string resource and a distinct display type from 0 to 5.
 */
package es.zenritec.ski.presentation.model

import com.clima.weatherapp.R

abstract class SkiInfoBoxTypeDisplayModel(val titleResId: Int, val displayType: Int) {
    data class CalendarBox(val start: String, val end: String) : SkiInfoBoxTypeDisplayModel(R.string.ski_info_calendar, 0)
    data class PistesOpenByLevel(val items: ArrayList<*>) : SkiInfoBoxTypeDisplayModel(R.string.ski_info_pistes_open_by_level, 1)
    /**
     * Ad and Source pass -1 instead of a string resource, so titleResId must not be resolved for
     * them.
     */
    data class Ad(val sizes: List<Int>, val adUnit: String, val adPosition: Int) : SkiInfoBoxTypeDisplayModel(-1, 2)
    data class Activities(val items: List<SkiExtraInfoDisplayModel>) : SkiInfoBoxTypeDisplayModel(R.string.ski_info_available_activities, 3)
    data class Sectors(val items: List<SkiExtraInfoDisplayModel>) : SkiInfoBoxTypeDisplayModel(R.string.ski_info_sector_opened, 4)
    data class Source(val source: String) : SkiInfoBoxTypeDisplayModel(-1, 5)
}
