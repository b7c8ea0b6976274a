/*
 * Builds the ordered list of boxes for a beach detail view from a beach's domain data and a flag
 * that turns off advertising. A single pass appends boxes in display order: description,
 * characteristics, services, accesses, environment and a closing general-info box, with two ad
 * boxes placed between them unless the flag is set. Missing nested objects become false, empty
 * strings or null titles, so those boxes are still added. Only the general-info box drops entries,
 * leaving out transport, parking, hospital, telephone, distance and nautical-club data that is
 * null or empty. The mapper keeps no state, and each call builds a new list.
 */
package es.zenritec.beaches.presentation.mapper

import es.zenritec.beaches.domain.model.BeachInfo
import es.zenritec.beaches.presentation.model.BeachActiveDetailDisplayModel
import es.zenritec.beaches.presentation.model.BeachInfoBoxTypeDisplayModel
import es.zenritec.beaches.presentation.model.BeachInfoDisplayModel
import es.zenritec.coretemp.presentation.mapper.BaseDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.IconTextDetailsDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WeatherItemType
import javax.inject.Inject

/**
 * Takes a pair whose first value is the beach and whose second is the free-partner flag; a true
 * flag removes both ad boxes from the result.
 */
class BeachInfoDisplayMapper @Inject constructor() :
    BaseDisplayMapper<Pair<BeachInfo, Boolean>, List<BeachInfoBoxTypeDisplayModel>>() {
    /**
     * The result always holds the six content boxes. With the flag false it has eight entries:
     * description, ad 1, characteristics, services, ad 2, accesses, environment, info. With the
     * flag true it has six.
     */
    override fun toDisplayModel(domainModel: Pair<BeachInfo, Boolean>): List<BeachInfoBoxTypeDisplayModel> {
        // Insertion order is the display order, so moving an add call moves that box on screen.
        val beachInfoDisplayModels = arrayListOf<BeachInfoBoxTypeDisplayModel>()
        val beachInfo = domainModel.first
        // When true, the two ad boxes are skipped.
        val isFreePartner = domainModel.second
        // Inside this block, unqualified names such as characteristics, services, photos and
        // source resolve against the beach, not the mapper.
        with(beachInfo) {
            // Description box
            beachInfoDisplayModels.add(
                BeachInfoBoxTypeDisplayModel.DescriptionBox(
                    description = characteristics?.description.orEmpty(),
                    image = photos?.firstOrNull(),
                    source = source.orEmpty(),
                    hasBlueFlag = environmental?.blueFlag ?: false
                )
            )
            // ad_1
            if(!isFreePartner) {
                // This ad goes right after the description box and carries its own unit name,
                // position 1 and size list.
                beachInfoDisplayModels.add(
                    BeachInfoBoxTypeDisplayModel.Ad(
                        adUnit = "multi_1",
                        adPosition = 1,
                        size = listOf(250, 50, 100)
                    )
                )
            }
            // characteristics
            beachInfoDisplayModels.add(
                BeachInfoBoxTypeDisplayModel.Characteristics(
                    items = arrayListOf(
                        IconTextDetailsDisplayModel(
                            title = characteristics?.length,
                            type = WeatherItemType.BeachLength
                        ),
                        IconTextDetailsDisplayModel(
                            title = characteristics?.width,
                            type = WeatherItemType.BeachWidth
                        ),
                        IconTextDetailsDisplayModel(
                            title = characteristics?.occupationLevel,
                            type = WeatherItemType.BeachOccupation
                        ),
                        IconTextDetailsDisplayModel(
                            title = characteristics?.urbanizationLevel,
                            type = WeatherItemType.BeachUrbanization
                        ),
                        IconTextDetailsDisplayModel(
                            title = characteristics?.composition,
                            type = WeatherItemType.BeachSand
                        ),
                        IconTextDetailsDisplayModel(
                            title = characteristics?.sandType,
                            type = WeatherItemType.BeachSandType
                        ),
                        IconTextDetailsDisplayModel(
                            title = characteristics?.bathConditions,
                            type = WeatherItemType.BeachBath
                        ),
                        IconTextDetailsDisplayModel(
                            type = WeatherItemType.BeachDeepSea,
                            booleanValue = characteristics?.anchoringArea
                        ),
                        IconTextDetailsDisplayModel(
                            type = WeatherItemType.BeachNudist,
                            booleanValue = characteristics?.nudist
                        ),
                    )
                )
            )
            // services
            beachInfoDisplayModels.add(
                BeachInfoBoxTypeDisplayModel.ServiceList(
                    items = arrayListOf(
                        BeachActiveDetailDisplayModel.Baths(services?.toilets ?: false),
                        BeachActiveDetailDisplayModel.Showers(services?.showers ?: false),
                        BeachActiveDetailDisplayModel.UmbrellasRental(services?.umbrellasRental ?: false),
                        BeachActiveDetailDisplayModel.FootBaths(services?.footBaths ?: false),
                        BeachActiveDetailDisplayModel.HammocksRental(services?.hammocksRental ?: false),
                        BeachActiveDetailDisplayModel.Restaurants(services?.restaurants ?: false),
                        BeachActiveDetailDisplayModel.NauticalRental(services?.nauticalsRental ?: false),
                        BeachActiveDetailDisplayModel.Bar(services?.beachBars ?: false),
                        BeachActiveDetailDisplayModel.ScubaArea(characteristics?.scubaArea ?: false),
                        BeachActiveDetailDisplayModel.CleaningService(services?.cleaning ?: false),
                        BeachActiveDetailDisplayModel.NauticalClub(services?.nauticalClub ?: false),
                        BeachActiveDetailDisplayModel.LittersBins(services?.litterBins ?: false),
                        BeachActiveDetailDisplayModel.Telephone(services?.telephoneBooths ?: false)
                    )
                )
            )
            // ad_2
            if(!isFreePartner) {
                // This second ad sits between the service list and the access list, with position
                // 2 and a shorter size list than the first ad.
                beachInfoDisplayModels.add(
                    BeachInfoBoxTypeDisplayModel.Ad(
                        adUnit = "multi_2",
                        adPosition = 2,
                        size = listOf(50, 100)
                    )
                )
            }
            // access
            beachInfoDisplayModels.add(
                BeachInfoBoxTypeDisplayModel.AccessesList(
                    items = arrayListOf(
                        BeachActiveDetailDisplayModel.ByFoot(accesses?.foot ?: false),
                        BeachActiveDetailDisplayModel.ByCar(accesses?.car ?: false),
                        BeachActiveDetailDisplayModel.Handicapped(accesses?.handicapped ?: false),
                        BeachActiveDetailDisplayModel.Signposted(accesses?.signposted ?: false))
                )
            )
            // environment
            beachInfoDisplayModels.add(
                BeachInfoBoxTypeDisplayModel.EnvironmentList(
                    items = arrayListOf(
                        BeachActiveDetailDisplayModel.ProtectedArea(environmental?.protectedArea ?: false),
                        BeachActiveDetailDisplayModel.Vegetation(environmental?.vegetation ?: false),
                        BeachActiveDetailDisplayModel.BlueFlag(environmental?.blueFlag ?: false)
                    )
                )
            )
            // general data
            val beachInfoList = arrayListOf<BeachInfoDisplayModel>()
            // transport
            bus?.line?.let { line ->
                if(line.isNotEmpty()) {
                    // A bus line is listed only when both the bus object and its line are non-null
                    // and the line is not empty.
                    beachInfoList.add(BeachInfoDisplayModel.Transport(line))
                }
            }
            // parking
            parking?.size?.let { parking ->
                if(parking.isNotEmpty()) {
                    // Parking is added under the same rule as transport, using the parking size
                    // text.
                    beachInfoList.add(BeachInfoDisplayModel.Parking(parking))
                }
            }
            // first-aid station
            hospital.let { hospital ->
                var data: String = hospital?.name?.let { "$it\n" }.orEmpty()
                // The text starts as the hospital name plus a line break, or as an empty string
                // when the name or the hospital is null. For example, name "A" and address "B"
                // give "A\nB".
                val address = hospital?.address
                // The hospital entry depends on the address alone. A name with an empty or null
                // address adds nothing, and an address with no name is added without a leading
                // line break.
                if(address != null && address.isNotEmpty()) {
                    data += address
                    beachInfoList.add(BeachInfoDisplayModel.Hospital(data))
                }
                // Telephone is checked separately from the address, so it can appear even when the
                // hospital entry was skipped.
                val telephone = hospital?.telephone
                if(telephone != null && telephone.isNotEmpty()) {
                    beachInfoList.add(BeachInfoDisplayModel.Telephone(telephone))
                }
                // Distance is also independent of the address and telephone checks.
                val distance = hospital?.distance
                if(distance != null && distance.isNotEmpty()) {
                    beachInfoList.add(BeachInfoDisplayModel.Distance(distance))
                }
            }
            // nautical club
            municipality?.sportsPort?.let { nauticalClubText ->
                if(nauticalClubText.isNotEmpty()) {
                    // The municipality's sports-port text becomes the nautical-club entry only
                    // when it is non-empty.
                    beachInfoList.add(BeachInfoDisplayModel.NauticalClub(nauticalClubText))
                }
            }
            // The info box is always appended last, even when every general entry was skipped and
            // its item list is empty. The municipality web value is passed through unchanged and
            // may be null.
            beachInfoDisplayModels.add(BeachInfoBoxTypeDisplayModel.Info(municipalityWeb = municipality?.web,
                    items = beachInfoList))
        }
        // Returns the freshly built list. The caller gets the mutable list itself, typed as a
        // read-only list.
        return beachInfoDisplayModels
    }
}
