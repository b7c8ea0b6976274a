/*
 * Supplies slider tooltip text by treating the slider value as an index into a list of timestamps
 * and formatting that timestamp through DateHelper.
 */
package es.zenritec.maps.presentation.feature.type

import android.content.Context
import com.clima.weatherapp.R
import com.google.android.material.slider.LabelFormatter
import es.zenritec.core.domain.helper.DateHelper
import java.util.ArrayList

class TooltipFormatter(
    private val labels: ArrayList<Long>,
    private val context: Context,
) : LabelFormatter {

    /**
     * The value is truncated, so 2.7 reads index 2. An index outside the list yields an empty
     * string. A timestamp that falls today is prefixed with the locale-uppercased "today" string.
     */
    override fun getFormattedValue(value: Float): String {
        return labels
            .getOrNull(value.toInt())
            ?.let { label ->
                val (isToday, time) = DateHelper.timestampToLabel(label)
                if (isToday) {
                    "${context.getString(R.string.today).uppercase(DateHelper.locale)} $time"
                } else {
                    time
                }
            } ?: ""
    }
}
