/*
 * Decides whether to show the search incentive from a pair of a Poi and a collection of Dates. It
 * keeps the newest minSize timestamps, and if they span less than hourThresholdBase weeks, it
 * saves the current time as the last incentive shown and publishes a ShowIncentive flow. That flow
 * carries the Poi name and an action that moves the screen flow to settings.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import java.util.Date

class IncentiveDateCheck(
    val minSize: Int,
    val hourThresholdBase: Int,
    val viewModel: HomePagerViewModel,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?): Unit {
        val sortedTimes = (value as Pair<*, *>)
            .second as Iterable<Date>
        val mapped = sortedTimes.map { it.time }
        // With fewer than minSize dates nothing is saved or published.
        val list = mapped.sorted().takeIf { it.size >= minSize } ?: return
        val subList = list
            .takeLast(minSize)
        val last = subList.last()
        val first = subList.first()
        val diffMillis = last - first
        val diffHours = diffMillis / 3600000L
        // For example, a base of 2 gives 2 * 24 * 7 = 336 hours, so the newest minSize searches
        // falling within 14 days trigger the incentive.
        val threshold = hourThresholdBase * listOf(24, 7).fold(1L) { acc, i -> acc * i }
        if (diffHours < threshold) {
            val incentive = ScreenFlowStatus.IncentiveFlow.ShowIncentive(
                ScreenFlowStatus.IncentiveTypeFlow.DefaultIncentiveFlow
                    .ShowSearchIncentive(
                        (value.first as Poi).name,
                        { viewModel.screenFlow.value = ScreenFlowStatus.CommonFlow.NavigateToSettings }
                    )
            )
            viewModel.configurationUseCase.repository.saveLastSearchIncentiveShown(Date().time)
            viewModel.screenFlow.value = incentive
        }
    }
}
