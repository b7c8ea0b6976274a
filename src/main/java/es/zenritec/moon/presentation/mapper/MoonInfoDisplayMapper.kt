/*
 * Turns a MoonData into the display values for the moon view: a weekday-and-day date string, a
 * phase drawable and a percent label.
 */
package es.zenritec.moon.presentation.mapper

import com.clima.weatherapp.R
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.coretemp.presentation.mapper.BaseDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.MoonStatus
import es.zenritec.moon.domain.model.MoonData
import es.zenritec.moon.presentation.model.MoonInfoDisplayModel
import javax.inject.Inject

class MoonInfoDisplayMapper @Inject constructor() :
    BaseDisplayMapper<MoonData, MoonInfoDisplayModel>() {

    override fun toDisplayModel(domainModel: MoonData): MoonInfoDisplayModel {
        val date = DateHelper.formatWeekdayDay(domainModel.date)
        // A null status, a name MoonStatus.fromName does not match, or a status without an icon
        // all fall back to the new moon drawable.
        val icon = domainModel.status?.let { statusName ->
            MoonStatus.fromName(statusName)?.icon
        } ?: R.drawable.new_moon

        // A null percent shows as "-%", and 45 shows as "45%".
        return MoonInfoDisplayModel(
            date = date,
            iconRes = icon,
            percent = "${domainModel.percent ?: "-"}%"
        )
    }
}
