package es.zenritec.weather.presentation.viewmodel

import es.zenritec.core.domain.model.HourHeightDomain
import es.zenritec.weather.presentation.model.DaysHourAdsDisplayModel
import es.zenritec.weather.presentation.model.HoursDayDisplayModel

/**
 * Type 0 turns a Triple of (List<String>, String, Number) into an ad item carrying the view
 * model's header title; any other type passes an HourHeightDomain to onHoursLoaded. A mismatched
 * input throws ClassCastException.
 */
class HourListLambda(private val viewModel: HourListViewModel, private val type: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val triple = p1 as Triple<*, *, *>
                return HoursDayDisplayModel.Ad(
                    DaysHourAdsDisplayModel(
                        triple.first as List<String>,
                        triple.second as String,
                        (triple.third as Number).toInt(),
                        viewModel.getHeaderTitle(),
                    ),
                )
            }

            1 -> {
                viewModel.onHoursLoaded(p1 as HourHeightDomain)
                return Unit
            }

            else -> {
                viewModel.onHoursLoaded(p1 as HourHeightDomain)
                return Unit
            }
        }
    }
}
