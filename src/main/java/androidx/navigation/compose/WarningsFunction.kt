/*
 * Builds callbacks for three separate jobs, chosen by the constructor used. Each constructor fixes
 * kind, a target, a flag and one extra value, and invoke switches on kind. Kind 0 expects a
 * DisposableEffectScope and registers a lifecycle observer that keeps an entry in a shared list
 * until the effect is disposed. Kind 1 ignores its argument and sends a bookmark analytics event
 * for the stored Poi. Any other kind takes a list of warnings and updates the weather view model's
 * warnings, call-to-action data, red-warning dialog state and weather box in place.
 */
package androidx.navigation.compose

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry

import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.model.Poi
import es.zenritec.core.domain.model.Warning
import es.zenritec.coretemp.domain.model.CtaHomeData
import es.zenritec.coretemp.domain.model.InfoButtonDisplayModel
import es.zenritec.coretemp.presentation.model.RedWarningDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.WeatherHomeBoxDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.WeatherPoiBoxDisplayModel
import es.zenritec.coretemp.presentation.model.customview.FeedbackType
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.search.presentation.SearchViewModel
import es.zenritec.weatherapp.presentation.viewmodel.BaseWeatherViewModel

/**
 * Shared callback whose behaviour depends on [kind]: 0 hosts a dialog entry, 1 reports a
 * search failure, any other value applies a list of warnings to the weather view model.
 */
class WarningsFunction : (Any?) -> Any? {
    val kind: Int
    val target: Any
    /**
     * Its meaning depends on kind. In kind 0 it adds the entry on any lifecycle event. In kind 1
     * it goes to the analytics call. In kind 2 it gates the red-warning dialog and the info
     * button's seen state.
     */
    val flag: Boolean
    /**
     * Holds the entry list, the Poi or the region id, matching kind, and invoke casts it back
     * without checking.
     */
    val value: Any

    constructor(entry: NavBackStackEntry, entries: List<*>, flag: Boolean) {
        this.kind = 0
        this.target = entry
        this.flag = flag
        this.value = entries
    }

    constructor(viewModel: SearchViewModel, poi: Poi, flag: Boolean) {
        this.kind = 1
        this.target = viewModel
        this.value = poi
        this.flag = flag
    }

    constructor(viewModel: BaseWeatherViewModel, regionId: String, flag: Boolean) {
        this.kind = 2
        this.target = viewModel
        this.value = regionId
        this.flag = flag
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = argument as DisposableEffectScope
                // DialogHost's effect: the entry joins the visible list once started, or at once
                // when flag is set, and leaves it once stopped
                val entry = target as NavBackStackEntry
                // The caller's list is mutated in place, so it must really be a mutable list even
                // though the constructor takes List<*>.
                val visible = value as MutableList<NavBackStackEntry>
                val observer = LifecycleEventObserver { _, event ->
                    if (flag && entry !in visible) visible.add(entry)
                    if (event == Lifecycle.Event.ON_START && entry !in visible) visible.add(entry)
                    if (event == Lifecycle.Event.ON_STOP) visible.remove(entry)
                }
                entry.lifecycle.addObserver(observer)
                return scope.onDispose { entry.lifecycle.removeObserver(observer) }
            }
            1 -> {
                val poi = value as Poi
                (target as SearchViewModel).updateBookmarkAnalytics(poi, poi.isFavorite, FeedbackType.Warning, flag)
                return Unit
            }
            else -> {
                // The list must not be empty, because maxOf throws NoSuchElementException on an
                // empty list.
                val warnings = argument as List<Warning>
                val viewModel = target as BaseWeatherViewModel
                viewModel.warnings = warnings

                val maxLevel = warnings.maxOf { it.severity }
                // Among the warnings at the top severity, the one that starts first supplies the
                // date in both links. With a non-empty list it is never null.
                val earliest = warnings.filter { it.severity == maxLevel }.minByOrNull { it.startAt }
                val date = if (earliest != null) DateHelper.formatIsoOffset(earliest.startAt) else null

                // The severity is only part of the link when all warnings share the same level
                val severitySuffix = if (warnings.distinctBy { it.severity }.size == 1) "/severity/$maxLevel" else ""
                val regionId = value as String
                // For region R with severities 2, 3, 3 the suffix is empty, giving
                // newwarnings/region/R/date/D with D the earliest level-3 start. With severities
                // 3, 3 the link ends in /date/D/severity/3.
                val infoUrl = "newwarnings/region/$regionId/date/$date$severitySuffix"

                val allSeen: Boolean
                // At level 1 the button counts as seen only when every warning was shown, and no
                // CTA is built, so ctaHomeData keeps its previous value. At higher levels allSeen
                // is always true.
                if (maxLevel == 1) {
                    allSeen = warnings.all { it.showed }
                } else {
                    // The CTA gets a type only when that type is unambiguous. For example, with
                    // two level-2 warnings of one type and a level-1 warning, the first level-2
                    // warning's type is used.
                    val singleWarning: Warning? = if (warnings.size == 1) {
                        warnings.first()
                    } else {
                        val topWarnings = warnings.filter { it.severity == maxLevel }
                        if (topWarnings.distinctBy { it.type }.size == 1) {
                            warnings.firstOrNull { it.severity == maxLevel }
                        } else {
                            null
                        }
                    }
                    val ctaUrl = "newwarnings/region/$regionId/date/$date/severity/$maxLevel"
                    viewModel.ctaHomeData = CtaHomeData(
                        "access_detail_info_warnings_alert",
                        ctaUrl,
                        maxLevel,
                        singleWarning?.type
                    )

                    // Only unseen level-3 warnings become dialog models. Each model's last
                    // argument is "true" when more than one such warning exists.
                    val redWarnings = warnings.filter { it.severity == 3 && !it.showed }
                    val redWarningModels = redWarnings.map { warning ->
                        RedWarningDisplayModel(
                            warning.id,
                            warning.details,
                            DateHelper.formatIsoOffset(warning.startAt),
                            regionId,
                            (redWarnings.size > 1).toString()
                        )
                    }
                    if (maxLevel == 3 && redWarningModels.isNotEmpty() && flag) {
                        viewModel.isRedWarningDialogShown = true
                        // maxBy compares the formatted date strings, so the dialog shows the
                        // warning whose string sorts last.
                        val latest = redWarningModels.maxBy { it.date }
                        viewModel.screenFlow.value = ScreenFlowStatus.WarningsFlow.ShowWarningDialog(latest)
                    }
                    allSeen = true
                }

                val unseenIds = warnings.filter { !it.showed }.map { it.id }
                if (unseenIds.isNotEmpty()) {
                    viewModel.renderBoxes(ArrayList(unseenIds))
                }

                // With flag unset, the info button is always built as seen.
                val infoButton = InfoButtonDisplayModel(
                    infoUrl,
                    warnings.size.toString(),
                    maxLevel,
                    allSeen || !flag,
                    regionId
                )
                // The box id comes from the first home weather box, else the first POI weather
                // box, else an empty string.
                val boxName = (viewModel.boxes.firstOrNull { it is BoxDisplayModel.HomeWeather }
                    ?: viewModel.boxes.firstOrNull { it is BoxDisplayModel.WeatherPoi })?.boxId ?: ""

                // The home model copies ctaHomeData, so that value must be set above before this
                // step. The POI model gets only the info button.
                val homeWeather = viewModel.boxes.firstOrNull { it is BoxDisplayModel.HomeWeather }
                val updatedModel: Any? = if (homeWeather == null) {
                    val weatherPoi = viewModel.boxes.firstOrNull { it is BoxDisplayModel.WeatherPoi }
                    if (weatherPoi != null) {
                        (weatherPoi as BoxDisplayModel.WeatherPoi).weatherCity.copy(warnings = infoButton)
                    } else {
                        null
                    }
                } else {
                    (homeWeather as BoxDisplayModel.HomeWeather).weatherHome.copy(
                        warnings = infoButton,
                        warningInfo = viewModel.ctaHomeData
                    )
                }

                // Replace the weather box with the updated weather box
                if (updatedModel != null) {
                    val boxes = viewModel.boxes
                    // The old weather box is dropped. The rebuilt box takes its id and its index.
                    val index = if (updatedModel is WeatherHomeBoxDisplayModel) {
                        // The index cannot be -1, because updatedModel exists only when a box of
                        // that kind was found, and indexOfFirst finds that same first box.
                        boxes.indexOfFirst { it is BoxDisplayModel.HomeWeather }
                    } else {
                        boxes.indexOfFirst { it is BoxDisplayModel.WeatherPoi }
                    }
                    val updatedBoxes = boxes.toMutableList()
                    val box: BoxDisplayModel = if (updatedModel is WeatherHomeBoxDisplayModel) {
                        BoxDisplayModel.HomeWeather(boxName, updatedModel)
                    } else {
                        BoxDisplayModel.WeatherPoi(boxName, updatedModel as WeatherPoiBoxDisplayModel)
                    }
                    updatedBoxes[index] = box
                    viewModel.boxes = updatedBoxes
                }
                return Unit
            }
        }
    }
}
