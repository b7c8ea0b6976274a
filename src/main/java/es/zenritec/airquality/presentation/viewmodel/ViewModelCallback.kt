/*
 * Adapts one-argument callbacks to other callback objects or state, chosen by the integer type.
 * Each branch casts the value and target to the expected types, and a mismatch throws
 * ClassCastException.
 */
package es.zenritec.airquality.presentation.viewmodel

import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.model.Poi
import kotlinx.coroutines.flow.update

class ViewModelCallback(private val target: Any?, private val type: Int) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (type) {
            0 -> (target as AirQualityMapCallback).invoke(it as Poi)
            1 -> {
                // The error is only cast and is not passed on; the target's no-argument action
                // runs instead.
                it as BaseError
                (target as AirQualityPoiCallback).invoke()
            }
            2 -> (target as AirQualityActionCallback).invoke(it as Pair<*, *>)
            3 -> (target as AirQualityPoiResponseCallback).invoke(it as BaseError)
            4 -> (target as AirQualityPoiResponseCallback).invoke(it as List<*>)
            else -> {
                // Any Boolean, true or false, leads to onsSelectedMethod being set to true.
                it as Boolean
                (target as AirQualitySelectorBottomSheetViewModel)._uiState.update { uiState ->
                    uiState.copy(onsSelectedMethod = true)
                }
            }
        }
    }
}
