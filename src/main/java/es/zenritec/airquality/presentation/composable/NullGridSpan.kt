package es.zenritec.airquality.presentation.composable

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Item span lambda of the pollutant grid; the grid is built without custom spans, so it is not passed to it.
 */
class NullGridSpan : (LazyGridItemSpanScope, Any?) -> Any? {
    override fun invoke(scope: LazyGridItemSpanScope, index: Any?): Any? {
        (index as Number).toInt()
        throw NullPointerException()
    }
}
