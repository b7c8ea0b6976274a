package es.zenritec.airquality.presentation.viewmodel

import es.zenritec.core.domain.helper.BaseError

/**
 * Target of [ViewModelCallback] kinds 3 and 4: a failed load hands over its error, a finished
 * one its list of results.
 */
class AirQualityPoiResponseCallback(
    private val onFailure: (BaseError) -> Unit,
    private val onResult: (List<*>) -> Unit,
) {
    fun invoke(error: BaseError) = onFailure(error)

    fun invoke(result: List<*>) = onResult(result)
}
