/*
 * Turns a list of box models into RecyclerView rows: each item's type ordinal picks a holder in
 * onCreateViewHolder, and onBindViewHolder feeds it data and callbacks. The weather, historic,
 * hours, days, moon, news and ski-station boxes read their data from shared on-demand entries in
 * loadOnDemandMap. On a bind with no data, the entry records the row's position and the viewed and
 * onBoxClicked callbacks fire. A later load*OnDemand call stores the data through queueLoading and
 * refreshes that row with notifyItemChanged. Hours and days also go through startLoading, which
 * can show a loading state and hold it for a minimum time, and ad rows are served from adViewCache
 * or requested through adPositionListener.
 */
package es.zenritec.weatherapp.presentation.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.coretemp.presentation.adapter.holder.CtaGroupBoxHolder
import es.zenritec.coretemp.presentation.adapter.holder.LevelCtaHolder
import es.zenritec.coretemp.presentation.adapter.holder.LinkOutHolder
import es.zenritec.coretemp.presentation.adapter.holder.SimpleCtaHolder
import es.zenritec.coretemp.presentation.adapter.holder.SkiCtaGroupBoxHolder
import es.zenritec.coretemp.presentation.adapter.holder.SkiNearbyStationsHolder
import es.zenritec.coretemp.presentation.adapter.holder.SubscriptionHolder
import es.zenritec.coretemp.presentation.adapter.holder.TideBoxHolder
import es.zenritec.coretemp.presentation.adapter.holder.TodayBoxHolder
import es.zenritec.coretemp.presentation.adapter.holder.TutorialCtaHolder
import es.zenritec.coretemp.presentation.adapter.holder.ValueCtaHolder
import es.zenritec.coretemp.presentation.ads.AdCardView
import es.zenritec.coretemp.presentation.ads.AdCardViewHolder
import es.zenritec.coretemp.presentation.model.boxes.BoxConfiguration
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.EnumBoxDisplayModel
import es.zenritec.coretemp.presentation.model.customview.HeightDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel
import es.zenritec.coretemp.domain.model.PlaceDisplayModel
import es.zenritec.historic.presentation.model.ClimatologyMonthDisplayModel
import es.zenritec.editorialcontent.presentation.adapter.EditorialBoxHolder
import es.zenritec.historic.presentation.HistoricHolder
import es.zenritec.moon.presentation.MoonBoxHolder
import es.zenritec.weather.databinding.BoxHoursLayoutBinding
import es.zenritec.weather.databinding.DaysBoxHolderLayoutBinding
import es.zenritec.weather.presentation.adapter.holder.DaysBoxHolder
import es.zenritec.weather.presentation.adapter.holder.HoursBoxHolder
import es.zenritec.weather.presentation.model.DayComponentDisplayModel
import es.zenritec.weather.presentation.model.HourComponentDisplayModel
import es.zenritec.weatherapp.databinding.BoxTopCtasHomeBinding
import es.zenritec.weatherapp.databinding.BoxTopHomeBinding
import es.zenritec.weatherapp.presentation.adapter.holder.HomeTopBoxHolder
import es.zenritec.weatherapp.presentation.adapter.holder.HomeTopCtaBoxHolder
import es.zenritec.weatherapp.presentation.adapter.holder.HomeWeatherBoxHolder
import es.zenritec.weatherapp.presentation.adapter.holder.PoiWeatherBoxHolder
import es.zenritec.weatherapp.presentation.model.DelayHolderDisplayModel
import es.zenritec.weatherapp.presentation.model.HomeOnDemandData
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Only the third value of contentPadding is read: it goes to the Today holder as titleRes and to
 * the Hours and Days holders. currentKey is a val, so updateData always compares each new key with
 * the value given here.
 */
class BoxDisplayModelAdapter(
    data: List<BoxDisplayModel>,
    val currentKey: String?,
    val onItemSelected: ((String) -> Unit)?,
    private val adPositionListener: ((Int) -> Unit)?,
    val loadOnDemandMap: Map<String, HomeOnDemandData>,
    private val onConfigChanged: (() -> Unit)? = null,
    private val lifecycleOwner: LifecycleOwner,
    private val contentPadding: Triple<Int, Int?, Int>,
    private val onBoxClicked: ((String?) -> Unit)? = null,
    private val onActionClicked: ((Any?) -> Unit)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Ad views keyed by adapter position. The Ad branch of onBindViewHolder looks up the bound
     * position and the next Ad position here, and a missing entry makes it call adPositionListener
     * for that position.
     */
    var adViewCache: LinkedHashMap<Int, ViewGroup> = LinkedHashMap()

    /**
     * Passed to HomeWeatherBoxHolder only when that holder is created, so changing it later
     * affects only holders created afterwards.
     */
    var locationId: String? = null
    /**
     * Null until updateData runs, so every callback reached through it is skipped until then.
     * Holders built in onCreateViewHolder copy some of its callbacks once, while the bind lambdas
     * read it again each time they fire.
     */
    var configuration: BoxConfiguration? = null
    /**
     * Both getItemViewType and onBindViewHolder index this list, and updateData replaces it.
     */
    var items: List<BoxDisplayModel> = data
    /**
     * When true, binding a cached ad also asks adPositionListener for the next Ad row that has no
     * cache entry.
     */
    var fillAdsEnabled: Boolean = false

    /**
     * The view type is the ordinal of the item's enum type, which onCreateViewHolder maps back to
     * a holder class.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Compose-based holders each get a fresh ComposeView. View-binding holders inflate with
     * attachToRoot false, because RecyclerView attaches the row itself. The else branch throws for
     * any ordinal that has no branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types are the ordinals of EnumBoxDisplayModel
        return when (EnumBoxDisplayModel.entries[viewType].ordinal) {
            // onCtaAlertsAction and onHourItemSelected are read once here, so a holder created
            // while configuration is still null keeps null for both.
            0 ->
                HomeWeatherBoxHolder(
                    composeView = ComposeView(parent.context),
                    currentLocation = locationId,
                    ctaAlertsListener = configuration?.onCtaAlertsAction,
                    hoursItemSelect = configuration?.onHourItemSelected,
                    onActionClick = onActionClicked,
                )

            // The title resource comes from contentPadding.third.
            5 ->
                TodayBoxHolder(
                    composeView = ComposeView(parent.context),
                    titleRes = contentPadding.third,
                )

            // onActionClicked is passed as is and may be null. The Tutorial, Value and
            // Subscription branches wrap it in a lambda instead, so those holders always get a
            // non-null function.
            14 ->
                LinkOutHolder(
                    onActionClicked,
                    composeView = ComposeView(parent.context),
                )

            12 ->
                TutorialCtaHolder(
                    { action -> onActionClicked?.invoke(action) },
                    ComposeView(parent.context),
                )

            15 ->
                ValueCtaHolder(
                    { action -> onActionClicked?.invoke(action) },
                    ComposeView(parent.context),
                )

            11 ->
                SimpleCtaHolder(
                    onActionClicked,
                    ComposeView(parent.context),
                )

            9 -> {
                val moonBoxHolder = MoonBoxHolder(
                    composeView = ComposeView(parent.context),
                )
                moonBoxHolder
            }

            19 ->
                HistoricHolder(
                    composeView = ComposeView(parent.context),
                )

            8 ->
                CtaGroupBoxHolder(
                    onActionClicked,
                    ComposeView(parent.context),
                )

            17 ->
                TideBoxHolder(
                    onActionClicked,
                    ComposeView(parent.context),
                )

            16 ->
                SkiCtaGroupBoxHolder(
                    onActionClicked,
                    ComposeView(parent.context),
                )

            // Ad rows use a card view built against the parent. Its ad content is chosen at bind
            // time.
            4 ->
                AdCardViewHolder(AdCardView(parent))

            1 -> {
                val binding =
                    BoxTopHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HomeTopBoxHolder(binding)
            }

            // The Hours holder also gets the lifecycle owner and contentPadding.third. The Days
            // holder is built the same way.
            6 -> {
                val binding = BoxHoursLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HoursBoxHolder(
                    binding,
                    lifecycleOwner,
                    onActionClicked,
                    contentPadding.third,
                )
            }

            13 ->
                LevelCtaHolder(
                    onActionClicked,
                    ComposeView(parent.context),
                )

            // onFavoriteClick is read from configuration at creation, like the home weather
            // callbacks. Link clicks go straight to onItemSelected.
            2 ->
                PoiWeatherBoxHolder(
                    composeView = ComposeView(parent.context),
                    onBoxClick = configuration?.onFavoriteClick,
                    onInfoClick = { info -> onActionClicked?.invoke(info) },
                    onLinkClick = onItemSelected,
                )

            3 -> {
                val binding =
                    BoxTopCtasHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HomeTopCtaBoxHolder(binding)
            }

            7 -> {
                val binding = DaysBoxHolderLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DaysBoxHolder(
                    binding, lifecycleOwner, onActionClicked,
                    contentPadding.third,
                )
            }

            10 -> EditorialBoxHolder(ComposeView(parent.context))

            20 -> {
                val composeView = ComposeView(parent.context)
                SkiNearbyStationsHolder(composeView)
            }

            18 ->
                SubscriptionHolder(
                    { action -> onActionClicked?.invoke(action) },
                    ComposeView(parent.context),
                )

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Searches only the items after startIndex and turns the sublist index back into an adapter
     * index. Example: with 10 items and startIndex 3, the search covers 4..9, and an Ad at 6 is
     * sublist index 2, giving 2 + 3 + 1 = 6. If no Ad follows, or startIndex is the last index
     * (empty sublist), the result is null.
     */
    fun findNextAdPosition(startIndex: Int): Int? {
        val index = items.subList(startIndex + 1, items.size).indexOfFirst { item ->
            item is BoxDisplayModel.Ad
        }
        return if (index == -1) null else index + startIndex + 1
    }

    @Suppress("ComplexCondition", "LongMethod", "CyclomaticComplexMethod", "CognitiveComplexMethod")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is looked up by holder.absoluteAdapterPosition rather than the position
        // argument. The same value is what gets stored as an on-demand entry's index and as an
        // ad's bound position.
        val item = items[holder.absoluteAdapterPosition]
        // These entries are mutable and shared with the load*OnDemand methods: binding writes
        // index, height and holder fields, and loading writes infoData.
        val dataMap = loadOnDemandMap
        // onBoxClicked is called with the box id when a box first lacks data, when an ad is
        // missing, and from several holders' box clicks.
        val listener = onBoxClicked
        when (item) {
            is BoxDisplayModel.WeatherPoi -> {
                if (holder is PoiWeatherBoxHolder) {
                    holder.bindPoiWeatherBox(item, listener)
                }
            }

            is BoxDisplayModel.HomeWeather -> {
                // If the map has no entry under this key, or it is of another type, the whole bind
                // returns and the holder is left as it was.
                val homeWeatherData =
                    dataMap["WEATHER_SEGMENTS_BOX_KEY"] as? HomeOnDemandData.WeatherSegmentsOnDemand
                        ?: return
                // A null infoData means the data has not arrived yet. The row's position is saved
                // so the later notifyItemChanged hits it, and both callbacks fire. This repeats on
                // every bind until the data arrives.
                if (homeWeatherData.infoData == null) {
                    homeWeatherData.index = holder.absoluteAdapterPosition
                    configuration?.onHomeSegmentsViewed?.invoke()
                    listener?.invoke(item.boxId)
                }
                // The holder shows its loading state exactly while infoData is still null.
                if (holder is HomeWeatherBoxHolder) {
                    holder.bindHomeWeatherBox(
                        isLoading = homeWeatherData.infoData == null,
                        homeData = homeWeatherData.infoData,
                        item = item.weatherHome,
                    )
                }
            }

            is BoxDisplayModel.HistoricBox -> {
                // Works like the home weather branch, with its own key, viewed callback and
                // holder.
                val infoData = dataMap["CLIMATOLOGY_BOX_KEY"] as? HomeOnDemandData.HistoricOnDemand
                    ?: return
                if (infoData.infoData == null) {
                    infoData.index = holder.absoluteAdapterPosition
                    configuration?.onHistoricViewed?.invoke()
                    listener?.invoke(item.boxId)
                }
                if (holder is HistoricHolder) {
                    // The safe cast gives null unless infoData is a WrapDisplayModel. Its type
                    // argument is erased and not checked at runtime, hence the unchecked
                    // suppression.
                    @Suppress("UNCHECKED_CAST")
                    holder.bind(
                        infoData.infoData as? WrapDisplayModel<ClimatologyMonthDisplayModel>,
                    ) {
                        // The interaction is tracked before the open callback runs.
                        configuration?.onTrackBoxInteraction?.invoke(item)
                        // the box's button opens the climate trend
                        configuration?.onOpenMoreHistoricClick?.invoke()
                    }
                }
            }

            is BoxDisplayModel.Ad -> {
                if (holder is AdCardViewHolder) {
                    // setAdUnitId is called on the class, not on this holder instance.
                    AdCardViewHolder.setAdUnitId(item.idAnuncio)
                    // Only the Int elements of sizeAd are kept, and any other values are dropped.
                    holder.setAdSizes(item.sizeAd.filterIsInstance<Int>())
                    holder.setBoundPosition(holder.absoluteAdapterPosition)

                    // On a cache hit, the holder gets the whole cache after setBoundPosition has
                    // given it its position.
                    val pair = adViewCache[holder.absoluteAdapterPosition]
                    if (pair != null) {
                        Timber.tag("ADS_TEST").d("replaceCardView")
                        holder.bindAds(adViewCache)
                        // Example: the ad at row 3 is cached, and the next Ad is at row 8 with no
                        // cache entry, so adPositionListener(8) is called. If row 8 is already
                        // cached or no Ad follows, nothing is asked.
                        if (fillAdsEnabled) {
                            val nextId = findNextAdPosition(holder.absoluteAdapterPosition)
                            if (nextId != null && adViewCache[nextId] == null) {
                                adPositionListener?.invoke(nextId)
                            }
                        }
                    } else {
                        // On a cache miss, the holder reserves its default height while the ad for
                        // this exact position is requested and onBoxClicked gets the box id.
                        Timber.tag("ADS_TEST").d("loading ad")
                        holder.setDefaultHeight()
                        adPositionListener?.invoke(holder.absoluteAdapterPosition)
                        listener?.invoke(item.boxId)
                    }
                }
            }

            is BoxDisplayModel.Today -> {
                // The model's info is copied into a new ArrayList<Any> for the holder.
                if (holder is TodayBoxHolder) {
                    holder.bind(
                        onNavigate = { listener?.invoke(item.boxId) },
                        listener = { action ->
                            configuration?.onLinkingInfoReceived?.invoke(action)
                        },
                        items = ArrayList<Any>(item.info),
                    )
                }
            }

            is BoxDisplayModel.Hours -> {
                // A missing or mistyped entry ends the bind before the holder is touched.
                val infoData = dataMap["HOUR_BOX_KEY"] as? HomeOnDemandData.HourOnDemand
                    ?: return
                if (holder is HoursBoxHolder) {
                    // The entry always points at the latest HoursBoxHolder bound, so
                    // startLoading's action and later loads reach the current view, even after
                    // recycling.
                    infoData.hourHolder = holder
                    // On a bind with no data, the row index is recorded and the delayed loading
                    // state is started. Data is then asked for either by the viewed callback, or
                    // by the stored height when one was chosen earlier.
                    if (infoData.infoData == null) {
                        infoData.index = holder.absoluteAdapterPosition
                        startLoading(infoData.delayInfo) {
                            infoData.hourHolder?.showLoading()
                        }
                        val height = infoData.height
                        if (height == null) {
                            configuration?.onHoursViewed?.invoke()
                            listener?.invoke(item.boxId)
                        } else {
                            // The height is kept as a string. Example: "1500" sends 1500, while a
                            // non-numeric value gives null from toIntOrNull and sends nothing.
                            height.toIntOrNull()?.let { configuration?.onHoursHeightSelected?.invoke(it) }
                        }
                    }
                    // homeData may be null here. The onHeightSelected lambda stores the choice on
                    // the shared entry, so a later first bind without data resends that height
                    // instead of firing onHoursViewed.
                    holder.bind(
                        homeData = infoData.infoData,
                        openForecastMap = { hourComponentDisplayModel, timeZoneId, hourSelectedSource ->
                            configuration?.onForecastMapAction
                                ?.invoke(
                                    hourComponentDisplayModel,
                                    timeZoneId,
                                    hourSelectedSource,
                                )
                        },
                        actionsListener = { action ->
                            configuration?.onLinkingInfoReceived?.invoke(action)
                        },
                        openHourList = configuration?.onHourButtonsAction,
                        openVideoForecast = configuration?.onVideoButtonAction,
                        trackBoxPosition = { boxElement ->
                            configuration?.onTrackBoxInteraction?.invoke(boxElement)
                        },
                        height = infoData.height,
                        // a tab's altitude is kept and its hours are asked for while the box shows its loading
                        onHeightSelected = { selectedHeight ->
                            infoData.height = selectedHeight
                            selectedHeight.toIntOrNull()?.let { configuration?.onHoursHeightSelected?.invoke(it) }
                            startLoading(infoData.delayInfo) { infoData.hourHolder?.showLoading() }
                        },
                    )
                }
            }

            is BoxDisplayModel.TopHome -> Unit

            is BoxDisplayModel.Error -> Unit

            is BoxDisplayModel.TopCtaList -> Unit

            is BoxDisplayModel.Days -> {
                // Works like the Hours branch, with the days key, holder field and callbacks.
                val infoData = dataMap["DAYS_BOX_KEY"] as? HomeOnDemandData.DayOnDemand ?: return
                if (holder is DaysBoxHolder) {
                    // Kept on the entry for the same reason as hourHolder: the loading action
                    // targets whichever DaysBoxHolder was bound last.
                    infoData.dayHolder = holder
                    if (infoData.infoData == null) {
                        infoData.index = holder.absoluteAdapterPosition
                        startLoading(infoData.delayInfo) {
                            infoData.dayHolder?.showLoading()
                        }
                        val height = infoData.height
                        if (height == null) {
                            configuration?.onDaysViewed?.invoke()
                            listener?.invoke(item.boxId)
                        } else {
                            // As with hours, only a height that parses as an Int reaches
                            // onDaysHeightSelected.
                            height.toIntOrNull()?.let { configuration?.onDaysHeightSelected?.invoke(it) }
                        }
                    }
                    // Both actionsListener and openDisplayModel end in onLinkingInfoReceived, and
                    // a height change restarts the loading cycle as in the Hours branch.
                    holder.bind(
                        homeData = infoData.infoData,
                        openForecastMap = { dayComponentDisplayModel, timeZoneId, daySelectedSource ->
                            configuration?.onForecastMapAction
                                ?.invoke(dayComponentDisplayModel, timeZoneId, daySelectedSource)
                        },
                        actionsListener = { action ->
                            configuration?.onLinkingInfoReceived?.invoke(action)
                        },
                        openDisplayModel = { displayModel ->
                            configuration?.onLinkingInfoReceived?.invoke(displayModel)
                        },
                        trackBoxPosition = { boxElement ->
                            configuration?.onTrackBoxInteraction?.invoke(boxElement)
                        },
                        height = infoData.height,
                        onHeightSelected = { selectedHeight ->
                            infoData.height = selectedHeight
                            selectedHeight.toIntOrNull()?.let { configuration?.onDaysHeightSelected?.invoke(it) }
                            startLoading(infoData.delayInfo) { infoData.dayHolder?.showLoading() }
                        },
                    )
                }
            }

            is BoxDisplayModel.CtaGroup -> {
                // The first lambda sends the box id to onBoxClicked, and the second forwards the
                // holder's actions to onLinkingInfoReceived.
                if (holder is CtaGroupBoxHolder) {
                    // the group's CTA click (the box's event handler, bind's last) opens its link, as the ski group's does
                    holder.bind(
                        item,
                        { listener?.invoke(item.boxId) },
                        { action -> configuration?.onLinkingInfoReceived?.invoke(action) },
                    )
                }
            }

            is BoxDisplayModel.Moon -> {
                // Uses the same no-data pattern as the historic box, with the moon key and
                // onMoonViewed.
                val infoData = dataMap["MOON_BOX_KEY"] as? HomeOnDemandData.MoonOnDemand ?: return
                if (infoData.infoData == null) {
                    infoData.index = holder.absoluteAdapterPosition
                    configuration?.onMoonViewed?.invoke()
                    listener?.invoke(item.boxId)
                }
                if (holder is MoonBoxHolder) {
                    // Dark mode is always passed as false. Missing data is replaced with an empty
                    // WrapDisplayModel, because this holder takes no null.
                    holder.bind(
                        isDarkMode = false,
                        wrapDisplayModel = infoData.infoData ?: WrapDisplayModel<Any>(null, null),
                        boxActions = {
                            configuration?.onTrackBoxInteraction?.invoke(item)
                        },
                    )
                }
            }

            is BoxDisplayModel.News -> {
                // Uses the same no-data pattern, with the editorial key and onNewsViewed.
                val infoData = dataMap["EDITORIAL_BOX_KEY"] as? HomeOnDemandData.EditorialOnDemand
                    ?: return
                if (infoData.infoData == null) {
                    infoData.index = holder.absoluteAdapterPosition
                    configuration?.onNewsViewed?.invoke()
                    listener?.invoke(item.boxId)
                }
                // The box is highlighted exactly while its data is missing. The cast follows the
                // same erasure rule as the historic box.
                if (holder is EditorialBoxHolder) {
                    @Suppress("UNCHECKED_CAST")
                    holder.bind(
                        highlighted = infoData.infoData == null,
                        model = infoData.infoData as? WrapDisplayModel<Any?>,
                        onItemSelected = { news ->
                            configuration?.onLinkingInfoReceived?.invoke(news)
                        },
                        onCarouselAction = {
                            configuration?.onTrackBoxInteraction?.invoke(item)
                        },
                    )
                }
            }

            is BoxDisplayModel.Subscription -> {
                // Here bind is called on the class with the holder as its first argument, and the
                // same form is used for SimpleCtaHolder.
                if (holder is SubscriptionHolder) {
                    SubscriptionHolder.bind(
                        holder,
                        item,
                        { listener?.invoke(item.boxId) },
                        { action -> configuration?.onBoxActionClicked?.invoke(item, action) },
                    )
                }
            }

            is BoxDisplayModel.SimpleCta -> {
                if (holder is SimpleCtaHolder) {
                    SimpleCtaHolder.bind(
                        holder,
                        item,
                        { listener?.invoke(item.boxId) },
                        { action -> configuration?.onBoxActionClicked?.invoke(item, action) },
                    )
                }
            }

            is BoxDisplayModel.SkiCtaGroup -> {
                if (holder is SkiCtaGroupBoxHolder) {
                    holder.bind(
                        item,
                        { listener?.invoke(item.boxId) },
                        { action -> configuration?.onLinkingInfoReceived?.invoke(action) },
                    )
                }
            }

            is BoxDisplayModel.LevelCta -> {
                // Argument order differs between holders: LevelCta, Tides and LinkOut take the
                // action lambda before the box-click lambda, and the other CTA holders take them
                // the other way round.
                if (holder is LevelCtaHolder) {
                    holder.bind(
                        item,
                        { action -> configuration?.onBoxActionClicked?.invoke(item, action) },
                        { listener?.invoke(item.boxId) },
                    )
                }
            }

            is BoxDisplayModel.TidesBox -> {
                // Actions from the tide box go to onLinkingInfoReceived rather than
                // onBoxActionClicked.
                if (holder is TideBoxHolder) {
                    holder.bind(
                        item,
                        { action -> configuration?.onLinkingInfoReceived?.invoke(action) },
                        { listener?.invoke(item.boxId) },
                    )
                }
            }

            is BoxDisplayModel.LinkOut -> {
                if (holder is LinkOutHolder) {
                    holder.bind(
                        item,
                        { action -> configuration?.onBoxActionClicked?.invoke(item, action) },
                        { listener?.invoke(item.boxId) },
                    )
                }
            }

            is BoxDisplayModel.TutorialCta -> {
                if (holder is TutorialCtaHolder) {
                    holder.bind(
                        item,
                        { listener?.invoke(item.boxId) },
                        { action -> configuration?.onBoxActionClicked?.invoke(item, action) },
                    )
                }
            }

            is BoxDisplayModel.ValueCta -> {
                if (holder is ValueCtaHolder) {
                    holder.bind(
                        item,
                        { listener?.invoke(item.boxId) },
                        { action -> configuration?.onBoxActionClicked?.invoke(item, action) },
                    )
                }
            }

            is BoxDisplayModel.SkiNearByStationsBox -> {
                // Uses the same no-data pattern as the other on-demand boxes, with
                // onSkiNearbyStationViewed.
                val infoData = dataMap["SKI_NEARBY_STATIONS_KEY"]
                        as? HomeOnDemandData.SkiNearbyStationsOnDemand ?: return
                if (infoData.infoData == null) {
                    infoData.index = holder.absoluteAdapterPosition
                    configuration?.onSkiNearbyStationViewed?.invoke()
                    listener?.invoke(item.boxId)
                }
                // isEnabled is true exactly while the data is missing, and the list cast is
                // unchecked as with the other wrapped models.
                if (holder is SkiNearbyStationsHolder) {
                    @Suppress("UNCHECKED_CAST")
                    holder.bind(
                        isEnabled = infoData.infoData == null,
                        model = infoData.infoData as? WrapDisplayModel<List<PlaceDisplayModel>>,
                        boxEventHandler = { action ->
                            configuration?.onLinkingInfoReceived?.invoke(action)
                        },
                        boxTrackAction = {
                            configuration?.onTrackBoxInteraction?.invoke(item)
                        },
                    )
                }
            }
        }
    }

    /**
     * Does nothing when the new list equals the current one and refreshAll is false. In that case
     * configurationParam is dropped too.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Suppress("CompareNumbersOfDifferentTypesUsingEquals", "LongParameterList")
    fun updateData(
        updatedData: List<BoxDisplayModel>,
        configurationParam: BoxConfiguration,
        newKey: String?,
        refreshAll: Boolean = false,
        refreshAction: (() -> Unit)? = null,
    ) {
        // List equality compares elements in order with equals, so an equal but separate list
        // counts as unchanged.
        if (items != updatedData || refreshAll) {
            // currentKey never changes, so two null keys count as the same, and any key differing
            // from the constructor's one triggers onConfigChanged on every update.
            val hasSameKey = currentKey == newKey
            configuration = configurationParam
            // Configuration and items are both set before notifyDataSetChanged, so the rebinds it
            // causes read the new callbacks.
            items = updatedData
            if (!hasSameKey) {
                onConfigChanged?.invoke()
            }
            // Every visible row is rebound, so on-demand boxes still lacking data fire their
            // viewed callbacks and onBoxClicked again.
            notifyDataSetChanged()
            refreshAction?.invoke()
        }
    }

    /**
     * Gives the climatology data to queueLoading. When the stored action runs, it sets infoData
     * and refreshes the recorded row. If that box was never bound, index is null, and the data is
     * only stored for the next bind.
     */
    fun loadHistoricOnDemand(parentSize: WrapDisplayModel<*>) {
        loadOnDemandMap["CLIMATOLOGY_BOX_KEY"]?.let {
            if (it is HomeOnDemandData.HistoricOnDemand) {
                queueLoading(it.delayInfo) {
                    it.infoData = parentSize
                    it.index?.let { index -> notifyItemChanged(index) }
                }
            }
        }
    }

    /**
     * Works like loadHistoricOnDemand for the days entry. The try only covers work done during
     * this call, so an action that startLoading runs later, inside its coroutine, is outside it.
     */
    fun loadDaysOnDemand(
        parentSize: WrapDisplayModel<DayComponentDisplayModel>,
    ) {
        try {
            loadOnDemandMap["DAYS_BOX_KEY"]?.let {
                if (it is HomeOnDemandData.DayOnDemand) {
                    queueLoading(it.delayInfo) {
                        it.infoData = parentSize
                        it.index?.let { index -> notifyItemChanged(index) }
                    }
                }
            }
        } catch (ex: Exception) {
            Firebase.crashlytics.recordException(ex)
        }
    }

    /**
     * The hours counterpart, with no try, so an exception from an immediate action reaches the
     * caller.
     */
    fun loadHoursOnDemand(item: WrapDisplayModel<HourComponentDisplayModel>) {
        loadOnDemandMap["HOUR_BOX_KEY"]?.let {
            if (it is HomeOnDemandData.HourOnDemand) {
                queueLoading(it.delayInfo) {
                    it.infoData = item
                    it.index?.let { index -> notifyItemChanged(index) }
                }
            }
        }
    }

    /**
     * Works like loadHistoricOnDemand for the moon entry. In this adapter, startLoading is only
     * called for hours and days, so only their timers ever set isMandatoryTime.
     */
    fun loadMoonOnDemand(parentSize: WrapDisplayModel<*>) {
        loadOnDemandMap["MOON_BOX_KEY"]?.let {
            if (it is HomeOnDemandData.MoonOnDemand) {
                queueLoading(it.delayInfo) {
                    it.infoData = parentSize
                    it.index?.let { index -> notifyItemChanged(index) }
                }
            }
        }
    }

    /**
     * Works like loadHistoricOnDemand for the nearby ski stations entry.
     */
    fun loadSkiNearbyStationsOnDemand(
        item: WrapDisplayModel<*>,
    ) {
        loadOnDemandMap["SKI_NEARBY_STATIONS_KEY"]?.let { nearby ->
            if (nearby is HomeOnDemandData.SkiNearbyStationsOnDemand) {
                queueLoading(nearby.delayInfo) {
                    nearby.infoData = item
                    nearby.index?.let { index -> notifyItemChanged(index) }
                }
            }
        }
    }

    /**
     * These functions keep no adapter state of their own. All timing state lives in the
     * DelayHolderDisplayModel passed in.
     */
    companion object {
        // Runs the action now, or leaves it to startLoading while the minimum loading time is running
        @Suppress("MagicNumber")
        fun queueLoading(onDemandData: DelayHolderDisplayModel, action: () -> Unit) {
            // This tells a running startLoading timer that data arrived before its initial delay,
            // so it skips the loading state.
            onDemandData.isInfoLoaded.set(true)
            // Any earlier stored action is replaced, so if two loads arrive during one loading
            // window, only the last one runs when it ends.
            onDemandData.action = {
                action.invoke()
            }
            // Outside the mandatory window the action runs now, but it stays stored until the next
            // startLoading clears it.
            if (!onDemandData.isMandatoryTime.get()) {
                onDemandData.action?.invoke()
            }
        }

        // Shows the loading state only if the data has not arrived before the initial delay
        fun startLoading(onDemandData: DelayHolderDisplayModel, action: () -> Unit) {
            // A new cycle starts with no arrival recorded and no stored action.
            onDemandData.isInfoLoaded.set(false)
            onDemandData.action = null
            // The job is not kept, so a second call while a first timer is running leaves both
            // running against the same flags. Example with beforeLoadingTime 300 and
            // minLoadingTime 1000: data at 100 shows at once with no loading; data at 500 waits
            // until 1300; data at 2000 shows at 2000, and the run at 1300 found no action.
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                delay(onDemandData.beforeLoadingTime)
                // The loading state is shown only if nothing was queued during the initial delay.
                if (!onDemandData.isInfoLoaded.get()) {
                    // While this flag is set, queueLoading only stores its action.
                    onDemandData.isMandatoryTime.set(true)
                    action.invoke()
                    // The loading state stays up for at least this long, even if data arrives just
                    // after it appeared.
                    delay(onDemandData.minLoadingTime)
                    onDemandData.isMandatoryTime.set(false)
                    // Runs the action that queueLoading stored during the mandatory window. If no
                    // data has arrived yet, the action is null and nothing runs.
                    onDemandData.action?.invoke()
                    // The arrival flag is cleared for the next cycle whether or not an action ran.
                    onDemandData.isInfoLoaded.set(false)
                } else {
                    // Data arrived within the delay, so the loading state is never shown, and only
                    // the flag is reset.
                    onDemandData.isInfoLoaded.set(false)
                }
            }
        }

        /**
         * Returns true only when the first list is non-null, both lists have the same size, and
         * their first heightValue is equal. Later elements are not compared. Example: sizes 2 and
         * 2 with first values 100 and 100 match even if the second elements differ, and two empty
         * lists match because both firstOrNull calls are null.
         */
        @Suppress("CollectionMethodInvocation")
        fun firstItemKeysMatch(
            firstList: List<HeightDisplayModel>?,
            secondList: List<HeightDisplayModel>,
        ): Boolean =
            (firstList != null) && (firstList.size == secondList.size) &&
                    firstList.firstOrNull()?.heightValue == secondList.firstOrNull()?.heightValue
    }
}
