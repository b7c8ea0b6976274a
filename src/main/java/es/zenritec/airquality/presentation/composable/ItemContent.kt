package es.zenritec.airquality.presentation.composable

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import es.zenritec.airquality.presentation.model.AirQualityPollutantDisplayModel

/**
 * Renders one pollutant of the [LazyVerticalGrid].
 *
 * @receiver [LazyGridItemScope] - The grid scope where this composable is used
 * @param index Position of the pollutant in [models]
 * @param models The [AirQualityPollutantDisplayModel] list shown by the grid
 */
@Composable
fun LazyGridItemScope.ItemContent(index: Int, models: List<AirQualityPollutantDisplayModel>) {

    // index must lie in 0 until models.size; the grid asks only for indices below the count it was
    // given.
    val pollutant = models[index]

    PollutantsInfo(
        pollutant = pollutant,
    )
}
