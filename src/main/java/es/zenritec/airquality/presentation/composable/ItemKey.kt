package es.zenritec.airquality.presentation.composable

import es.zenritec.airquality.presentation.model.AirQualityPollutantDisplayModel

/**
 * Content type of the pollutant at a grid index: looks the item up and returns the
 * content type of [NullItemKey], which is always null.
 */
class ItemKey(private val keyLambda: NullItemKey,
                         private val items: List<AirQualityPollutantDisplayModel>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        // The lookup runs only as a bounds check: an index outside items throws before null is
        // returned.
        items[(index as Number).toInt()]
        return null
    }
}
