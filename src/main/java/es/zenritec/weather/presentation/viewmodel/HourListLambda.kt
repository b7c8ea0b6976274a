/*
 * Wraps `HourListViewModel` calls as one `(Any?) -> Any?` function, selected by `type`. Type 0
 * turns a `Triple` of list, string and number into an hours-list ad item headed by the view
 * model's header title. Every other type casts the value to `HourHeightDomain`, passes it to
 * `onHoursLoaded` and returns `Unit`.
 */
package es.zenritec.weather.presentation.viewmodel

import es.zenritec.core.domain.model.HourHeightDomain
import es.zenritec.weather.presentation.model.DaysHourAdsDisplayModel
import es.zenritec.weather.presentation.model.HoursDayDisplayModel

class HourListLambda(private val viewModel: HourListViewModel, private val type: Int) :
    (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                // A value that is not a `Triple` throws `ClassCastException` here. The third
                // element accepts any `Number` and is truncated to `Int`.
                val triple = value as Triple<*, *, *>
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
                viewModel.onHoursLoaded(value as HourHeightDomain)
                return Unit
            }

            else -> {
                viewModel.onHoursLoaded(value as HourHeightDomain)
                return Unit
            }
        }
    }
}
