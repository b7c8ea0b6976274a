/*
 * Turns a station's ski info, plus whether the user is subscribed, into the ordered list of boxes
 * for the ski info screen. The order is calendar, pistes open per level, activities, sectors and
 * source. Non-subscribers get two extra ad boxes, one after the pistes box and one after
 * activities. So the list has five entries for subscribers and seven otherwise. Each missing date
 * or count shows as "-".
 */
package es.zenritec.ski.presentation.mapper

import es.zenritec.core.domain.extensions.formatOneDecimal
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.model.SkiExtraInfoData
import es.zenritec.core.domain.model.SkiInfo
import es.zenritec.coretemp.presentation.mapper.BaseDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.IconTextDetailsDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WeatherItemType
import es.zenritec.ski.presentation.model.SkiExtraInfoDisplayModel
import es.zenritec.ski.presentation.model.SkiInfoBoxTypeDisplayModel
import javax.inject.Inject

class SkiInfoDisplayMapper @Inject constructor() :
    BaseDisplayMapper<Pair<SkiInfo, Boolean>, List<SkiInfoBoxTypeDisplayModel>>() {
    /**
     * The return type is narrowed to ArrayList, which is allowed as a subtype of the base's List.
     */
    override fun toDisplayModel(domainModel: Pair<SkiInfo, Boolean>): ArrayList<SkiInfoBoxTypeDisplayModel> {
        return ArrayList<SkiInfoBoxTypeDisplayModel>().apply {
            // The pair is domain data first and subscription flag second; swapping them in callers
            // would not compile.
            val (skiInfo, isSubscribed) = domainModel
            //Box 1 Calendar
            this.add(
                SkiInfoBoxTypeDisplayModel.CalendarBox(
                    start = skiInfo.station.openingDate?.let { DateHelper.formatDateSlash(it) } ?: "-",
                    end = skiInfo.station.closingDate?.let { DateHelper.formatDateSlash(it) } ?: "-",
                )
            )

            //Box 2 Open By Level
            val openByLevel = ArrayList<IconTextDetailsDisplayModel>().apply {
                // Five entries are added in a fixed order: green, red, blue, black, then special,
                // which maps to itineraries. Each title is "open/total".
                val pistes = skiInfo.pistes
                this.add(
                    IconTextDetailsDisplayModel(
                        title = pistes.green.let {
                            // A missing level object or a missing value each falls back to "-". So
                            // a null level gives "-/-", and a level with only a total gives "-/"
                            // followed by the formatted total.
                            val numOpen = it?.numOpen?.formatOneDecimal() ?: "-"
                            val total = it?.total?.formatOneDecimal() ?: "-"
                            "$numOpen/$total"
                        },
                        type = WeatherItemType.SkiGreenPistes
                    )
                )
                this.add(
                    IconTextDetailsDisplayModel(
                        title = pistes.red.let {
                            val numOpen = it?.numOpen?.formatOneDecimal() ?: "-"
                            val total = it?.total?.formatOneDecimal() ?: "-"
                            "$numOpen/$total"
                        },
                        type = WeatherItemType.SkiRedPistes
                    )
                )
                this.add(
                    IconTextDetailsDisplayModel(
                        title = pistes.blue.let {
                            val numOpen = it?.numOpen?.formatOneDecimal() ?: "-"
                            val total = it?.total?.formatOneDecimal() ?: "-"
                            "$numOpen/$total"
                        },
                        type = WeatherItemType.SkiBluePistes
                    )
                )
                this.add(
                    IconTextDetailsDisplayModel(
                        title = pistes.black.let {
                            val numOpen = it?.numOpen?.formatOneDecimal() ?: "-"
                            val total = it?.total?.formatOneDecimal() ?: "-"
                            "$numOpen/$total"
                        },
                        type = WeatherItemType.SkiBlackPistes
                    )
                )
                this.add(
                    IconTextDetailsDisplayModel(
                        title = pistes.special.let {
                            val numOpen = it?.numOpen?.formatOneDecimal() ?: "-"
                            val total = it?.total?.formatOneDecimal() ?: "-"
                            "$numOpen/$total"
                        },
                        type = WeatherItemType.SkiItineraries
                    )
                )
            }
            this.add(
                SkiInfoBoxTypeDisplayModel.PistesOpenByLevel(
                    items = openByLevel,
                )
            )

            // This ad is placed right after the pistes box, and only when not subscribed. Its
            // position 1 pairs with the unit "multi_1".
            if (!isSubscribed) {
                val addTopInSkiForecast = listOf(250)
                this.add(
                    SkiInfoBoxTypeDisplayModel.Ad(
                        adUnit = "multi_1",
                        adPosition = 1,
                        sizes = addTopInSkiForecast
                    )
                )
            }

            //Activities
            this.add(
                SkiInfoBoxTypeDisplayModel.Activities(
                    items = skiInfo.extra.activities?.filterIsInstance<SkiExtraInfoData>()?.map {
                        // filterIsInstance keeps only SkiExtraInfoData elements and drops nulls
                        // and other types. A null activities list becomes an empty list, so the
                        // box is always added, even when empty.
                        SkiExtraInfoDisplayModel(
                            title = it.name,
                            isOpen = it.isOpened
                        )
                    } ?: listOf(),
                )
            )


            // This second ad sits between activities and sectors. It uses position 2 and the unit
            // "multi_2", with two sizes instead of one.
            if (!isSubscribed) {
                val addRectangle3Unit = listOf(100, 50)
                this.add(
                    SkiInfoBoxTypeDisplayModel.Ad(
                        adUnit = "multi_2",
                        adPosition = 2,
                        sizes = addRectangle3Unit
                    )
                )
            }

            //Sectors
            this.add(
                SkiInfoBoxTypeDisplayModel.Sectors(
                    items = skiInfo.extra.sectors?.filterIsInstance<SkiExtraInfoData>()?.map {
                        // Sectors follow the same rule as activities: non-matching or null entries
                        // are dropped, and a null list yields an empty box.
                        SkiExtraInfoDisplayModel(
                            title = it.name,
                            isOpen = it.isOpened
                        )
                    } ?: listOf(),
                )
            )

            //Source
            this.add(
                SkiInfoBoxTypeDisplayModel.Source(
                    source = skiInfo.source
                )
            )

        }
    }
}
