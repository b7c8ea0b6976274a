/*
 * Single-argument mapper in which mode selects both a type check and an output. Some modes pull
 * one field out of a UI state or display model, some return the cast value itself, and many return
 * Unit after only checking the type.
 */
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
 * The mode picks both the expected type of value and the result. Input of the wrong type fails the
 * cast. Modes outside 0 to 28 return value unchanged.
 */
class ResultMapper(private val mode: Int) : (Any?) -> Any? {
    // The action is not kept; this mapper always takes branch 12.
    constructor(action: ZeroArgAction) : this(12)

    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> {
            // value must be an Exception. A null or any other type fails the cast before anything is
            // recorded.
            Firebase.crashlytics.recordException(value as Exception)
            Unit
        }
        // Same as mode 0.
        1 -> {
            Firebase.crashlytics.recordException(value as Exception)
            Unit
        }
        // Reads only channelEnabled from the main UI state.
        2 -> (value as MainViewModel.UiState).channelEnabled
        // Modes 3 to 6 return value itself once the cast succeeds. Generic casts check only the
        // outer type, so the contents of a list or response are not checked.
        3 -> value as DataResponse<*>
        4 -> value as Boolean
        5 -> value as List<*>
        6 -> value as Boolean
        // Mode 7 and modes 14 to 27 return Unit whatever the value is. They fail only when value
        // has another type.
        7 -> {
            value as Pair<*, *>
            Unit
        }
        // Modes 8 to 11 each return one field of the widget config UI state.
        8 -> (value as WidgetConfigViewModel.WidgetConfigUiState).selectedTab
        9 -> (value as WidgetConfigViewModel.WidgetConfigUiState).isLoading
        10 -> (value as WidgetConfigViewModel.WidgetConfigUiState).hasLocation
        11 -> (value as WidgetConfigViewModel.WidgetConfigUiState).widgetSaved
        12 -> {
            value as BaseError
            throw NullPointerException()
        }
        13 -> (value as HomePagerDisplayModel).poi
        14 -> {
            value as Boolean
            Unit
        }
        15 -> {
            value as BaseError
            Unit
        }
        16 -> {
            value as Boolean
            Unit
        }
        17 -> {
            value as BaseError
            Unit
        }
        18 -> {
            value as Boolean
            Unit
        }
        19 -> {
            value as Boolean
            Unit
        }
        20 -> {
            value as Unit
            Unit
        }
        21 -> {
            value as BaseError
            Unit
        }
        22 -> {
            value as Unit
            Unit
        }
        23 -> {
            value as Boolean
            Unit
        }
        24 -> {
            value as Unit
            Unit
        }
        25 -> {
            value as BaseError
            Unit
        }
        26 -> {
            value as BaseError
            Unit
        }
        27 -> {
            value as BaseError
            Unit
        }
        // Returns a new iterator over the sequence rather than the sequence itself.
        28 -> (value as Sequence<*>).iterator()
        else -> value
    }
}
