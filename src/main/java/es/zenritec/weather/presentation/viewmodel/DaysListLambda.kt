/*
 * Adapts one view-model call to a single `(Any?) -> Any?` function, choosing the action by `type`.
 * Type 0 casts the value to a `Triple` and wraps it in a days-list ad item titled with the view
 * model's header title. Any other type casts the value to `DayHeightDomain`, hands it to
 * `handleDays` and returns `Unit`.
 */
package es.zenritec.weather.presentation.viewmodel

import es.zenritec.core.domain.model.DayHeightDomain
import es.zenritec.weather.presentation.model.DaysHourAdsDisplayModel
import es.zenritec.weather.presentation.model.DaysInfoDisplayModel

class DaysListLambda(private val viewModel: DaysListViewModel, private val type: Int) :
    (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                // A value of the wrong type fails this cast with `ClassCastException`. The third
                // element may be any `Number` and is truncated by `toInt()`.
                val triple = value as Triple<*, *, *>
                return DaysInfoDisplayModel.Ad(
                    DaysHourAdsDisplayModel(
                        triple.first as List<String>,
                        triple.second as String,
                        (triple.third as Number).toInt(),
                        viewModel.getHeaderTitle(),
                    ),
                )
            }

            1 -> {
                viewModel.handleDays(value as DayHeightDomain)
                return Unit
            }

            else -> {
                viewModel.handleDays(value as DayHeightDomain)
                return Unit
            }
        }
    }
}
