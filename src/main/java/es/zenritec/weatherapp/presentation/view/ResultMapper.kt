package es.zenritec.weatherapp.presentation.view

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.coretemp.presentation.model.feature.homepager.HomePagerDisplayModel
import es.zenritec.weatherapp.presentation.viewmodel.MainViewModel
import es.zenritec.weatherapp.presentation.viewmodel.WidgetConfigViewModel
import es.zenritec.weatherapp.presentation.viewmodel.ZeroArgAction

/**
 * The mode picks both the expected type of p1 and the result. Input of the wrong type fails the
 * cast. Modes outside 0 to 28 return p1 unchanged.
 */
class ResultMapper(private val mode: Int) : (Any?) -> Any? {
    // The action is not kept; this mapper always takes branch 12.
    constructor(action: ZeroArgAction) : this(12)

    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            // p1 must be an Exception. A null or any other type fails the cast before anything is
            // recorded.
            Firebase.crashlytics.recordException(p1 as Exception)
            Unit
        }
        1 -> {
            Firebase.crashlytics.recordException(p1 as Exception)
            Unit
        }
        2 -> (p1 as MainViewModel.UiState).channelEnabled
        3 -> p1 as DataResponse<*>
        4 -> p1 as Boolean
        5 -> p1 as List<*>
        6 -> p1 as Boolean
        7 -> {
            // The cast only checks the type. Branches like this return Unit whatever the value is.
            p1 as Pair<*, *>
            Unit
        }
        8 -> (p1 as WidgetConfigViewModel.WidgetConfigUiState).selectedTab
        9 -> (p1 as WidgetConfigViewModel.WidgetConfigUiState).isLoading
        10 -> (p1 as WidgetConfigViewModel.WidgetConfigUiState).hasLocation
        11 -> (p1 as WidgetConfigViewModel.WidgetConfigUiState).widgetSaved
        12 -> {
            p1 as BaseError
            // Mode 12 never returns normally. It throws NullPointerException after a successful
            // cast, or the cast itself fails.
            throw NullPointerException()
        }
        13 -> (p1 as HomePagerDisplayModel).poi
        14 -> {
            p1 as Boolean
            Unit
        }
        15 -> {
            p1 as BaseError
            Unit
        }
        16 -> {
            p1 as Boolean
            Unit
        }
        17 -> {
            p1 as BaseError
            Unit
        }
        18 -> {
            p1 as Boolean
            Unit
        }
        19 -> {
            p1 as Boolean
            Unit
        }
        20 -> {
            p1 as Unit
            Unit
        }
        21 -> {
            p1 as BaseError
            Unit
        }
        22 -> {
            p1 as Unit
            Unit
        }
        23 -> {
            p1 as Boolean
            Unit
        }
        24 -> {
            p1 as Unit
            Unit
        }
        25 -> {
            p1 as BaseError
            Unit
        }
        26 -> {
            p1 as BaseError
            Unit
        }
        27 -> {
            p1 as BaseError
            Unit
        }
        // Returns a fresh iterator, so a sequence that can be iterated only once is consumed
        // through it.
        28 -> (p1 as Sequence<*>).iterator()
        else -> p1
    }
}
