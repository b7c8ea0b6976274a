/*
 * Turns a BoxDisplayConfig into the ordered list of BoxDisplayModel items the screen renders, one
 * per box that survives filtering. toDisplayModel first drops boxes according to the
 * configuration: ski_gps under geo behaviour, paid-content boxes for subscribers, and the
 * subscription box when purchase is off. It then maps each remaining Box subtype through one
 * branch of a when expression. CtaGroup and SkiCtaGroup call toDisplayModel again on their own
 * children with the same configuration, pager and warning data, so children pass through the same
 * filter. Sponsor data is not set during mapping; the companion's attachSponsors is a separate
 * step that mutates SimpleCta models that already exist.
 */
package es.zenritec.layoutcurrentconditions.presentation.mapper

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.Color
import es.zenritec.core.domain.extensions.allElementsNonNull
import es.zenritec.core.domain.extensions.allElementsNull
import es.zenritec.core.domain.extensions.formatOneDecimal
import es.zenritec.core.domain.extensions.isNotNullOrEmpty
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.model.IconData
import es.zenritec.core.domain.model.Sponsor
import es.zenritec.core.domain.model.SponsorType
import es.zenritec.core.domain.model.TideData
import es.zenritec.coretemp.domain.model.Box
import es.zenritec.coretemp.domain.model.InfoButtonDisplayModel
import es.zenritec.coretemp.presentation.mapper.WeatherBaseDisplayMapper
import es.zenritec.coretemp.presentation.model.DotInfoDisplayModel
import es.zenritec.coretemp.presentation.model.DotType
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.PollenLevelType
import es.zenritec.coretemp.presentation.model.boxes.TideDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.WeatherHomeBoxDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.WeatherHomeTempDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.WeatherPoiBoxDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.WeatherPoiTypeDisplayModel
import es.zenritec.coretemp.presentation.model.customview.IconTextDisplayModel
import es.zenritec.coretemp.presentation.model.customview.IconType
import es.zenritec.coretemp.presentation.model.customview.PoiWeatherStatusDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WeatherItemType
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.TemperatureDisplayModel
import es.zenritec.layoutcurrentconditions.presentation.model.BoxDisplayConfig
import javax.inject.Inject

/**
 * Maps a BoxDisplayConfig to a List<BoxDisplayModel> and has no state of its own, so one instance
 * can serve any number of calls.
 */
@StabilityInferred(parameters = 0)
class BoxDisplayMapper @Inject constructor() :
    ComponentsInfoDisplayMapper<BoxDisplayConfig, List<BoxDisplayModel>>() {

    /**
     * attachSponsors lives in the companion so callers can run it on any list of display models
     * without a mapper instance.
     */
    companion object {
        // Asigna a cada SimpleCta el patrocinador de sección cuyo destino coincide
        fun attachSponsors(
            boxList: ArrayList<BoxDisplayModel>,
            sponsorList: List<Sponsor>
        ): ArrayList<BoxDisplayModel> {
            // Only the sponsor types are needed here; the Sponsor wrappers themselves are not used
            // further.
            val sponsorTypes = sponsorList.map { it.type }
            // Every type other than SectionSponsor is discarded, so an empty result leaves every
            // box untouched.
            val sectionSponsors = sponsorTypes.filterIsInstance<SponsorType.SectionSponsor>()

            // The returned ArrayList is new, but it holds the same model instances as boxList. The
            // sponsor assignment below therefore also changes the objects seen through the
            // caller's original list.
            return boxList
                .mapTo(ArrayList(boxList.size)) { boxDisplayModel ->
                    if (boxDisplayModel is BoxDisplayModel.SimpleCta) {
                        // find keeps only the first matching section sponsor, so if two sponsors
                        // share a target, the earlier one in sponsorList wins.
                        sectionSponsors.find {
                            // Equality alone would pair a box and a sponsor whose targets are both
                            // null; the allElementsNonNull check on the two targets is a second
                            // condition that must also hold.
                            it.target == boxDisplayModel.sponsorTarget &&
                                    listOf(it.target, boxDisplayModel.sponsorTarget)
                                        .allElementsNonNull()
                        }?.let { sectionSponsor ->
                            sectionSponsor.cta?.let { cta ->
                                boxDisplayModel.sponsor =
                                    SponsorDisplayModel(
                                        background = cta.backgroundUrl,
                                        color = cta.backgroundColor,
                                        sponsorId = sectionSponsor.sponsorId,
                                        logoUrl = cta.logoUrl,
                                        logoText = cta.logoText,
                                        logoTextColor = cta.logoTextColor
                                    )
                            }
                        }
                    }
                    // Every box is returned, matched or not. A SimpleCta with no matching sponsor,
                    // or whose sponsor has no cta, keeps its previous sponsor value.
                    boxDisplayModel
                }
        }
    }

    /**
     * Filtering runs before mapping, and filterIsInstance<Box>() first removes any element of
     * boxes that is not a Box, including nulls. Example: an unsubscribed user with purchase
     * disabled loses only SubscriptionCta boxes, while a subscribed user loses Ad, LinkOut and
     * SubscriptionCta whatever isPurchaseEnabled says.
     */
    override fun toDisplayModel(domainModel: BoxDisplayConfig): List<BoxDisplayModel> {
        // Filtrar cajas
        val filteredBoxes = domainModel.boxes.filterIsInstance<Box>().filter { box ->
            // Ocultar ski_gps si homeBehaviour es "geo"
            if (box.id == "ski_gps" &&
                domainModel.configuration.homeBehaviour == "geo") return@filter false

            // Ocultar Ad/LinkOut/SubscriptionCta si el usuario tiene suscripción
            return@filter if (domainModel.configuration.isUserSubscribed)
                // For subscribers, isPurchaseEnabled is never consulted; the subscription box is
                // hidden through this line instead.
                !(box is Box.Ad || box is Box.LinkOut || box is Box.SubscriptionCta)
            else
            // Mostrar SUBSCRIPTION solo si isPurchaseEnabled es true
                domainModel.configuration.isPurchaseEnabled || box !is Box.SubscriptionCta
        }

        // Output order follows the filtered input order, and each box yields exactly one display
        // model.
        return filteredBoxes.map { box ->
            val configuration = domainModel.configuration
            // homePager and warningInfo are read once per box so they can be forwarded both into
            // the home box and into nested group mapping.
            val homePager = domainModel.homePager
            val warningInfo = domainModel.warningInfo
            val pssInfo = domainModel.pssInfo

            // The when is used as an expression, so each Box subtype needs a branch for this to
            // compile.
            when (box) {
                // -----------------------------------------------------------------------
                // HOME BOX (weatherHome)
                // -----------------------------------------------------------------------
                is Box.WeatherHome -> {
                    // The !! throws if a WeatherHome box arrives without current conditions;
                    // nothing in this branch handles that case.
                    val condition = box.currentConditions!!

                    // A non-empty poiName yields "name, region", for example "Madrid, Madrid"; a
                    // null or empty name collapses the whole label to "-".
                    val locationName = condition.poiName?.takeIf { it.isNotNullOrEmpty() }
                        ?.let { "$it, ${condition.poiRegionName}" } ?: "-"

                    // An empty poiId is treated like a missing one and becomes "-".
                    val id = condition.poiId?.takeIf { it.isNotNullOrEmpty() } ?: "-"

                    // Código de provincia
                    val provinceCode = condition.poiRegionId

                    // Metadata supplies both the reference date and the icon list used below.
                    val meta = condition.metadata
                    // The configuration's clock is used both as the fallback date and as the "now"
                    // that the date formatter compares against.
                    val now = configuration.nowTime

                    // Fecha
                    val referenceDate = meta.dateTime ?: now
                    // When the metadata has no dateTime, the box shows the current time formatted
                    // against itself.
                    val date: String = DateHelper.formatDayMonthTime(
                        date = referenceDate,
                        nowParam = now
                    )

                    // Iconos
                    val iconsList = meta.iconList?.let { WeatherBaseDisplayMapper.mapIconPreferringLottie(it.filterIsInstance<IconData>()) }

                    // Temperatura
                    var tempUnit: String = "\u00baC"

                    // A null value in any field is rendered as "-" instead of failing.
                    val temp = condition.temperatureData

                    // tempUnit keeps the default "ºC" unless the data carries a unit, in which
                    // case the symbol comes from getTemperatureSymbol.
                    temp.unit?.let {
                        tempUnit = WeatherBaseDisplayMapper.getTemperatureSymbol(it)
                    }

                    // Only max and min get a degree sign appended, so a max of 21 becomes "21º"
                    // while the main temperature stays "21" with its unit held separately.
                    val temperatureDisplayData = WeatherHomeTempDisplayModel(
                        temperature = "${temp.temperature ?: "-"}",
                        tempUnits = tempUnit,
                        maxTempIconText = IconTextDisplayModel(
                            icon = IconType.TempTop,
                            text = "${temp.maxTemperature ?: "-"}\u00ba"
                        ),
                        minTempIconText = IconTextDisplayModel(
                            icon = IconType.TempBottom,
                            text = "${temp.minTemperature ?: "-"}\u00ba"
                        )
                    )

                    // Sensación térmica
                    val feelsLike =
                        if (!listOf(temp.feelsLike, temp.temperature).allElementsNull() &&
                            temp.feelsLike != null &&
                            temp.feelsLike != temp.temperature
                        ) "${temp.feelsLike}\u00ba" else null

                    // Avisos
                    val warningText = condition.poiName?.takeIf { it.isNotEmpty() }?.let { "0" }
                        ?: "--"
                    // The quantity is "0" whenever poiName is non-empty and "--" otherwise; it is
                    // not taken from warningInfo. The link points to the region given by
                    // provinceCode.
                    val pcWarningInfoModel = InfoButtonDisplayModel(
                        uri = "newwarnings/region/$provinceCode",
                        quantity = warningText
                    )

                    // Cloudiness is passed alongside the background data so the inherited
                    // mapBackground can take both into account.
                    val bgData = mapBackground(
                        background = condition.backgroundData,
                        cloudCover = condition.cloudiness
                    )

                    // feelsLike ends up non-null only when it is present and differs from
                    // temperature. For example, feelsLike 18 with temperature 20 gives "18º",
                    // while 20 with 20 gives null.
                    val weatherHome = WeatherHomeBoxDisplayModel(
                        poiCode = id,
                        poiName = locationName,
                        poiRegion = provinceCode,
                        isSpainPoi = box.isSpainPoi,
                        date = date,
                        icon = iconsList,
                        tempDisplayModel = temperatureDisplayData,
                        sensation = feelsLike,
                        weatherDesc = condition.description ?: "",
                        isLocationEnabled = configuration.locationEnabled,
                        background = bgData,
                        precipitation = WeatherBaseDisplayMapper.mapPrecipitation(condition.precipitation),
                        wind = WeatherBaseDisplayMapper.mapWind(condition.windData),
                        pollenLevelType = PollenLevelType.fromLevel(condition.pollenInfo?.maxLevel),
                        airQualityLevel = condition.airQualityInfo?.let { aq ->
                            WeatherBaseDisplayMapper.toAirQualityLevel(
                                500,
                                status = aq.aqi,
                                isEuropean = aq.isEuropean
                            ).color
                        },
                        warnings = pcWarningInfoModel,
                        hasUnreadNotifications = configuration.hasUnreadNotifications,
                        warningInfo = warningInfo,
                        pssInfo = pssInfo,
                        dotsInfo = homePager?.let { pager ->
                            val dotsNumber = 6.coerceAtMost(pager.totalElements)

                            // Returns the pair (index, offset) that places the selection within a
                            // window of at most six dots. Example with 10 pages, so dotsNumber 6
                            // and lastIndex 5: position 2 gives (2, 0); position 7 gives (5, -1);
                            // position 9, the last page, gives (5, 0).
                            fun calculateCenteredDots(
                                currentPage: Int,
                                pagerPages: Int,
                            ): Pair<Int, Int> {
                                // dotsNumber is min(6, totalElements). With zero pages it is 0,
                                // and the range below is empty, so no dots are produced.
                                val lastIndex = dotsNumber - 1

                                // Case 1 selects the dot at the real position. Case 2 pins the
                                // selection one slot before the last dot while more pages remain.
                                // Case 3 selects the last dot only on the final page.
                                val indexAndOffset = when {
                                    currentPage < lastIndex -> currentPage to 0 // Caso 1
                                    currentPage >= lastIndex && currentPage != pagerPages - 1 -> lastIndex to -1 // Caso 2
                                    else -> (lastIndex to 0) // Caso 3
                                }

                                // With 3 pages and position 2, lastIndex is 2 and the position is
                                // the last page, so case 3 gives (2, 0).
                                return indexAndOffset
                            }

                            // pager.position is used as a zero-based page index against
                            // totalElements.
                            val (index, offset) = calculateCenteredDots(
                                currentPage = pager.position,
                                pagerPages = pager.totalElements
                            )

                            (0 until dotsNumber).map { i ->
                                val isSelected = if (
                                    i == 0 &&
                                    pager.hasManualPoi &&
                                    pager.position < dotsNumber
                                ) DotType.MANUAL
                                else if (
                                    (i == 0 && pager.hasGeoPoi && pager.position < dotsNumber) ||
                                    (i == 1 && pager.hasManualPoi && pager.hasGeoPoi && pager.position < dotsNumber) ||
                                    (i == 0 && pager.hasGeoPoi && pager.hasManualPoi && pager.position <= dotsNumber)
                                ) DotType.GEO
                                else DotType.DOT

                                // The branch order in isSelected matters. With both a manual and a
                                // geo POI and position below dotsNumber, dot 0 matches MANUAL
                                // first and dot 1 becomes GEO. Once position reaches dotsNumber,
                                // dot 0 becomes GEO only when both flags are set and position
                                // equals dotsNumber, and is a plain DOT otherwise.
                                val isItemSelected =
                                    when (isSelected) {
                                        // Plain dots apply the offset, so for 10 pages at position
                                        // 7 the selection is (5, -1) and dot 4 is highlighted;
                                        // special dots compare against index alone.
                                        DotType.DOT -> i == index + offset
                                        else -> i == index
                                    }

                                // showSmall marks edge dots. A MANUAL dot shrinks when case 2
                                // applied, for example position 5 of 10. A GEO dot shrinks at
                                // index 0 once position reaches dotsNumber - 1.
                                val isSmallDot = when (isSelected) {
                                    DotType.MANUAL -> offset != 0
                                    // For plain dots, the last one shrinks when there are more
                                    // than 6 pages and it is not selected, and dot 0 always
                                    // shrinks when it is a plain dot.
                                    DotType.GEO -> i == 0 && pager.position >= dotsNumber - 1
                                    else -> (i == dotsNumber - 1 && pager.totalElements > 6 && !isItemSelected) || i == 0
                                }
                                // maxSize repeats dotsNumber on every dot, so each entry knows the
                                // window size.
                                DotInfoDisplayModel(
                                    index = i,
                                    type = isSelected,
                                    maxSize = dotsNumber,
                                    isSelected = isItemSelected,
                                    showSmall = isSmallDot
                                )
                            }
                        } ?: emptyList(),
                        onSearchRequested = configuration.onSearchClick,
                        onSettingsClick = configuration.onSettingsClick,
                        onShareClick = configuration.onShareClick,
                        showError = condition.hasError
                    )

                    // The boxId is the fixed string "weather_home_module", not box.id, so every
                    // home box gets the same identifier.
                    BoxDisplayModel.HomeWeather(
                        boxId = "weather_home_module",
                        weatherHome = weatherHome
                    )
                }

                // -----------------------------------------------------------------------
                // POI BOX (weatherPoi)
                // -----------------------------------------------------------------------
                is Box.WeatherPoi -> {
                    // Unlike the home branch, no !! is used here; currentConditions is read
                    // directly.
                    val condition = box.currentConditions

                    val poiId = condition.poiId

                    val iconModel =
                        WeatherBaseDisplayMapper.mapIconPreferringLottie(condition.metadata.iconList?.filterIsInstance<IconData>())

                    val temp = condition.temperatureData

                    // As in the home box, the unit falls back to "ºC" when the data carries none.
                    val tempUnit = temp.unit?.let {
                        WeatherBaseDisplayMapper.getTemperatureSymbol(it)
                    } ?: "\u00baC"

                    // Every value becomes a string with "-" for null; no degree sign is appended
                    // here, unlike in the home box.
                    val temperatureDisplayData = TemperatureDisplayModel(
                        actual = temp.temperature?.toString() ?: "-",
                        min = temp.minTemperature?.toString() ?: "-",
                        max = temp.maxTemperature?.toString() ?: "-",
                        feelsLike = temp.feelsLike?.toString() ?: "-",
                        units = tempUnit
                    )

                    val windModel = WeatherBaseDisplayMapper.mapWind(condition.windData)

                    // Only "ski" carries extra data. An unknown poiType falls through to City.
                    val weatherType = when (condition.poiType) {
                        "ski" -> {
                            // Each pair is (open, total) run through formatOneDecimal; it is null
                            // when the ski data or its lifts are missing.
                            val lifts = condition.ski?.lifts
                                ?.let {
                                    Pair(
                                        first = it.numOpen.formatOneDecimal(),
                                        second = it.total.formatOneDecimal()
                                    )
                                }

                            val pistes = condition.ski?.pistes
                                ?.let {
                                    Pair(
                                        first = it.numOpen.formatOneDecimal(),
                                        second = it.total.formatOneDecimal()
                                    )
                                }

                            // A missing snow type text is shown as "-".
                            val snow = condition.ski?.snow?.typeText ?: "-"
                            // isOpen is tri-state: true and false map to open and closed, and
                            // null, including when ski data is absent, maps to NoStatus.
                            val isOpen = condition.ski?.station?.isOpen

                            WeatherPoiTypeDisplayModel.Ski(
                                lifts = lifts,
                                pistes = pistes,
                                snow = snow,
                                poiStatus = when (isOpen) {
                                    true -> PoiWeatherStatusDisplayModel.StationOpen
                                    false -> PoiWeatherStatusDisplayModel.StationClose
                                    else -> PoiWeatherStatusDisplayModel.NoStatus
                                }
                            )
                        }

                        "airport" -> WeatherPoiTypeDisplayModel.Airport
                        "beach" -> WeatherPoiTypeDisplayModel.Beach(null, null)
                        "spot" -> WeatherPoiTypeDisplayModel.Spot(null, null, null, null, null, null)
                        "golf" -> WeatherPoiTypeDisplayModel.Golf
                        "school" -> WeatherPoiTypeDisplayModel.School
                        "toros" -> WeatherPoiTypeDisplayModel.Bulls
                        "football" -> WeatherPoiTypeDisplayModel.Football
                        else -> WeatherPoiTypeDisplayModel.City
                    }

                    // The background is derived the same way as in the home box, from background
                    // data plus cloudiness.
                    val bgData = mapBackground(
                        background = condition.backgroundData,
                        cloudCover = condition.cloudiness
                    )

                    // A null maxLevel, including when pollenInfo is absent, is still passed to
                    // fromLevel.
                    val pollenLevelType = PollenLevelType.fromLevel(condition.pollenInfo?.maxLevel)

                    // Only the colour of the air-quality level is kept, and it is null when the
                    // POI has no air-quality info.
                    val airQualityValue = condition.airQualityInfo?.let { aq ->
                        WeatherBaseDisplayMapper.toAirQualityLevel(
                            500,
                            status = aq.aqi,
                            isEuropean = aq.isEuropean
                        ).color
                    }

                    // Here poiName is non-null; ifEmpty turns an empty name into null so that it
                    // yields "--", and any other name yields "0".
                    val warningText = condition.poiName.ifEmpty { null }?.let { "0" } ?: "--"

                    val poiWarningInfoModel = InfoButtonDisplayModel(
                        uri = "newwarnings/region/${condition.poiRegionId}",
                        quantity = warningText
                    )

                    val weatherCity = WeatherPoiBoxDisplayModel(
                        poiCode = poiId,
                        poiName = condition.poiName,
                        poiRegionId = condition.poiRegionId,
                        poiRegionName = condition.poiRegionName,
                        icon = iconModel,
                        tempDisplayModel = temperatureDisplayData,
                        windDisplayModel = windModel,
                        background = bgData,
                        weatherPoiTypeDisplayModel = weatherType,
                        pollenLevelType = pollenLevelType,
                        airQualityLevel = airQualityValue,
                        warnings = poiWarningInfoModel,
                        isSpainPoi = box.isSpainPoi,
                        isFavorite = box.isFavorite
                    )

                    // Like the home box, the id is a fixed string, "weather_city_module", shared
                    // by every POI box.
                    BoxDisplayModel.WeatherPoi(
                        boxId = "weather_city_module",
                        weatherCity = weatherCity
                    )
                }

                // -----------------------------------------------------------------------
                // TOP HOME
                // -----------------------------------------------------------------------
                is Box.TopHome -> BoxDisplayModel.TopHome()

                // -----------------------------------------------------------------------
                // ANUNCIO
                // -----------------------------------------------------------------------
                is Box.Ad -> BoxDisplayModel.Ad(
                    adPosition = box.adPosition,
                    idAnuncio = box.adUnit,
                    sizeAd = box.size
                )

                // -----------------------------------------------------------------------
                // WEATHER TODAY (current conditions)
                // -----------------------------------------------------------------------
                is Box.Today -> {
                    // weatherItems is narrowed to String elements, so nulls or other entries are
                    // skipped before the item keys are resolved against the current conditions.
                    val info = buildInfoDisplayModels(
                        domainModel = box.weatherItems.filterIsInstance<String>(),
                        currentConditions = box.currentConditions
                    )
                    BoxDisplayModel.Today(
                        boxId = box.id,
                        info = info
                    )
                }

                // -----------------------------------------------------------------------
                // NEXT DAYS
                // -----------------------------------------------------------------------
                is Box.Days ->
                    BoxDisplayModel.Days(boxId = box.id)

                // -----------------------------------------------------------------------
                // NEXT HOURS
                // -----------------------------------------------------------------------
                is Box.Hours ->
                    BoxDisplayModel.Hours(boxId = box.id)

                // -----------------------------------------------------------------------
                // HISTORICAL CTA
                // -----------------------------------------------------------------------
                is Box.HistoricCta ->
                    BoxDisplayModel.HistoricBox(boxId = box.id)

                // -----------------------------------------------------------------------
                // SKI CTA
                // -----------------------------------------------------------------------
                is Box.SkiCtaGroup -> {
                    // Nested boxes are mapped recursively with the parent's configuration, pager
                    // and warning data, so the subscription and ski_gps filters also apply inside
                    // the group. pssInfo is not forwarded, so the children get whatever
                    // BoxDisplayConfig uses when it is omitted. A null ctaList gives an empty
                    // list.
                    val ctaList = box.ctaList?.let { list ->
                        toDisplayModel(
                            domainModel = BoxDisplayConfig(
                                boxes = list,
                                configuration = configuration,
                                homePager = homePager,
                                warningInfo = warningInfo
                            )
                        )
                    } ?: emptyList()

                    // The ski items use the same item-building path as the Today box, keyed by the
                    // group's skiItems.
                    val skiCtaList = buildInfoDisplayModels(
                        domainModel = box.skiItems.filterIsInstance<String>(),
                        currentConditions = box.currentConditions
                    )

                    // The ski data may be null, in which case both the source and the update date
                    // are null.
                    val ski = box.currentConditions.ski
                    val dataSource = ski?.source
                    // A missing update date is shown as an empty string in lastUpdate, not "-".
                    val stationUpdateDate = ski?.updated?.let { DateHelper.formatDateSlash(it) }

                    BoxDisplayModel.SkiCtaGroup(
                        boxId = box.id,
                        componentId = box.id,
                        title = box.title,
                        subtitle = box.subtitle,
                        ctaList = ctaList,
                        items = skiCtaList,
                        lastUpdate = stationUpdateDate ?: "",
                        source = dataSource
                    )
                }


                is Box.SkiNearByStationsCta ->
                    BoxDisplayModel.SkiNearByStationsBox(boxId = box.id)

                // -----------------------------------------------------------------------
                // TIDE CTA
                // -----------------------------------------------------------------------
                is Box.TideBox -> {
                    // Only tides later than nowTime are kept, and of those only the first two in
                    // list order. A null tides list gives no entries.
                    val tideDisplayModelList = box.tides?.let { tideList ->
                        val nowTime = configuration.nowTime
                        tideList
                            .filterIsInstance<TideData>()
                            .filter { it.date.isAfter(nowTime) }
                            .take(2)
                            .map { tide ->
                                val isSameDay = DateHelper.isSameDay(nowTime, tide.date)

                                // The weekday-and-day label appears only for tides on another day
                                // than nowTime; same-day tides carry null and set isSameDay to
                                // true.
                                val formattedDay: String? =
                                    if (!isSameDay) DateHelper.formatWeekdayDay(tide.date)
                                    else null

                                // Only the formatted hour from the returned pair is used; the
                                // midnight flag is ignored.
                                val formattedHour =
                                    DateHelper.hourMinuteWithMidnightFlag(tide.date).first

                                // Only the exact type "low" maps to LowTide; any other value,
                                // including null, is shown as HighTide.
                                val tideType: WeatherItemType =
                                    if (tide.type == "low") {
                                        WeatherItemType.LowTide(formattedDay)
                                    } else {
                                        WeatherItemType.HighTide(formattedDay)
                                    }

                                TideDisplayModel(
                                    hour = formattedHour,
                                    item = tideType,
                                    isSameDay = isSameDay
                                )
                            }
                    } ?: emptyList()

                    BoxDisplayModel.TidesBox(
                        boxId = box.id,
                        tides = tideDisplayModelList
                    )
                }

                // -----------------------------------------------------------------------
                // SIMPLE CTA
                // -----------------------------------------------------------------------
                is Box.SimpleCta -> {
                    // The two trailing nulls are passed positionally. The sponsor on this model is
                    // filled in later by attachSponsors, not here.
                    BoxDisplayModel.SimpleCta(
                        boxId = box.id,
                        ctaId = box.id,
                        sponsorTarget = box.sponsorTarget,
                        title = box.title,
                        description = box.subtitle,
                        uri = box.uri,
                        icon = WeatherBaseDisplayMapper.mapIcon(box.icon),
                        null,
                        null
                    )
                }

                is Box.TutorialCta -> {
                    // Built like SimpleCta but without the trailing fields, so attachSponsors does
                    // not touch it because it matches only SimpleCta.
                    BoxDisplayModel.TutorialCta(
                        boxId = box.id,
                        ctaId = box.id,
                        sponsorTarget = box.sponsorTarget,
                        title = box.title,
                        description = box.subtitle,
                        uri = box.uri,
                        icon = WeatherBaseDisplayMapper.mapIcon(box.icon)
                    )
                }

                is Box.LevelCta -> {
                    // percent is passed through unchanged as the displayed level.
                    BoxDisplayModel.LevelCta(
                        boxId = box.id,
                        ctaId = box.id,
                        title = box.title,
                        description = box.subtitle,
                        uri = box.uri,
                        icon = WeatherBaseDisplayMapper.mapIcon(box.icon),
                        level = box.percent
                    )
                }

                // -----------------------------------------------------------------------
                // CTA GROUP
                // -----------------------------------------------------------------------
                is Box.CtaGroup -> {
                    // Same recursive mapping as the ski group: the children use the parent's
                    // configuration, pager and warning data, are filtered the same way, and a null
                    // list yields an empty one.
                    val ctaList = box.ctaList?.let { list ->
                        toDisplayModel(
                            domainModel = BoxDisplayConfig(
                                boxes = list,
                                configuration = configuration,
                                homePager = homePager,
                                warningInfo = warningInfo
                            )
                        )
                    } ?: emptyList()

                    BoxDisplayModel.CtaGroup(
                        boxId = box.id,
                        title = box.title,
                        subtitle = box.subtitle,
                        ctaList = ctaList
                    )
                }

                // -----------------------------------------------------------------------
                // MOON CTA
                // -----------------------------------------------------------------------
                is Box.Moon ->
                    BoxDisplayModel.Moon(
                        boxId = box.id,
                        title = box.title,
                        subtitle = box.subtitle
                    )

                // -----------------------------------------------------------------------
                // NEWS
                // -----------------------------------------------------------------------
                is Box.News ->
                    BoxDisplayModel.News(boxId = box.id)

                is Box.SubscriptionCta ->
                    BoxDisplayModel.Subscription(
                        boxId = box.id,
                        ctaId = box.id,
                        sponsorTarget = box.sponsorTarget,
                        title = box.title,
                        description = box.subtitle,
                        uri = box.uri,
                        icon = WeatherBaseDisplayMapper.mapIcon(box.icon)
                    )

                is Box.LinkOut -> {
                    // LinkOut only reaches this branch for unsubscribed users, since the filter
                    // removes it for subscribers.
                    BoxDisplayModel.LinkOut(
                        boxId = box.id,
                        ctaId = box.id,
                        title = box.title,
                        subtitle = box.subtitle,
                        backgroundColor = box.color,
                        textColor = box.textColor,
                        url = box.url,
                        isExternal = box.isExternal,
                        icon = WeatherBaseDisplayMapper.mapIcon(box.icon)
                    )
                }

                is Box.ValueCta -> {
                    // The sponsorTarget of the box is exposed here as conceptKey, and the value
                    // and colours are passed through untouched.
                    BoxDisplayModel.ValueCta(
                        boxId = box.id,
                        ctaId = box.id,
                        conceptKey = box.sponsorTarget,
                        title = box.title,
                        description = box.subtitle,
                        uri = box.uri,
                        value = box.value,
                        backgroundColor = box.backgroundColor,
                        textColor = box.textColor
                    )
                }
            }

        }
    }
}
