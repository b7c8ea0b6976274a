/*
 * Formats chart values as text ending in " m", with the number rendered by
 * `formatSignedTwoDecimals`.
 */
package es.zenritec.tide.presentation.chart

import com.github.mikephil.charting.formatter.ValueFormatter
import es.zenritec.core.domain.extensions.formatSignedTwoDecimals

class NumValueFormatter: ValueFormatter() {

    override fun getFormattedValue(value: Float): String = "${value.formatSignedTwoDecimals()} m"
}
