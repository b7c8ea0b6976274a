/*
 * Reads one property from a UI state or display model, or runs one small action, depending on the
 * integer `selector` fixed at construction. Each branch of `invoke` casts its argument to the type
 * that branch expects. So a caller must pair each selector with a matching argument, or a
 * ClassCastException is thrown. The same instance can be reused for every call that needs the same
 * selector.
 */
package es.zenritec.tide.presentation

import androidx.constraintlayout.compose.ConstrainScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.presentation.model.TabItemDisplayModel
import es.zenritec.video.presentation.VideoViewModel
import es.zenritec.video.presentation.model.RelatedVideoDisplayModel
import es.zenritec.warnings.presentation.viewmodel.WarningsViewModelAction
import es.zenritec.weather.presentation.viewmodel.DaysHourViewModel
import es.zenritec.weather.presentation.viewmodel.MeteogramInfoViewModel
import es.zenritec.weather.presentation.viewmodel.PoiWeatherViewModel

/** Selects a UI state property or runs a small action, picked by [selector]. */
class PropertySelector(val selector: Int): Function1<Any, Any?> {

    constructor(action: WarningsViewModelAction, selector: Int) : this(selector)

    /**
     * Selectors 10, 11, 26 and 27 all return `selected` from a TabItemDisplayModel. Selector 6
     * returns Unit once the argument passes the BaseError cast.
     */
    override fun invoke(p1: Any): Any? = when (selector) {
        0 -> (p1 as TidesViewModel.UiState).tidesByDayList
        1 -> (p1 as TidesViewModel.UiState).showCtaCoastalPoint
        2 -> (p1 as VideoViewModel.UiState).initialVideo
        3 -> (p1 as VideoViewModel.UiState).relatedVideos
        4 -> (p1 as VideoViewModel.UiState).videoTitle
        5 -> (p1 as VideoViewModel.UiState).playerConfig
        6 -> {
            p1 as BaseError
            Unit
        }
        7 -> (p1 as RelatedVideoDisplayModel).mediaId
        8 -> {
            p1 as List<*>
            throw NullPointerException()
        }
        9 -> {
            p1 as BaseError
            throw NullPointerException()
        }
        10 -> (p1 as TabItemDisplayModel).selected
        11 -> (p1 as TabItemDisplayModel).selected
        12 -> (p1 as DaysHourViewModel.UiState).poiDataLoaded
        13 -> (p1 as MeteogramInfoViewModel.UiState).hourData
        14 -> (p1 as PoiWeatherViewModel.UiState).centerMap
        15 -> (p1 as PoiWeatherViewModel.UiState).poiData
        16 -> (p1 as PoiWeatherViewModel.UiState).tabComponents
        17 -> (p1 as PoiWeatherViewModel.UiState).infoType
        18 -> (p1 as PoiWeatherViewModel.UiState).loadMap
        19 -> (p1 as PoiWeatherViewModel.UiState).showMap
        20 -> (p1 as PoiWeatherViewModel.UiState).selectedPoi
        21 -> (p1 as PoiWeatherViewModel.UiState).showLoadingMap
        22 -> (p1 as PoiWeatherViewModel.UiState).showErrorMap
        23 -> (p1 as PoiWeatherViewModel.UiState).pois
        24 -> (p1 as PoiWeatherViewModel.UiState).zoomMap
        // Constrains the scope's top edge to the parent's top and returns the result of `linkTo`.
        25 -> (p1 as ConstrainScope).top.linkTo((p1 as
        ConstrainScope).parent.top)
        26 -> (p1 as TabItemDisplayModel).selected
        27 -> (p1 as TabItemDisplayModel).selected
        // Selector 28 and every selector outside 0–28 send the argument to Crashlytics, so that
        // argument must be an Exception.
        28 -> Firebase.crashlytics.recordException((p1 as Exception))
        else -> Firebase.crashlytics.recordException(p1 as Exception)
    }

}
