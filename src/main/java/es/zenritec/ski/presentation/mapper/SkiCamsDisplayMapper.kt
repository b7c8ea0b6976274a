/*
 * Builds the display model for one ski cam. It keeps the name, region and image URL, and turns the
 * capture date into a short text. The text is only the time when the date is today, marked with
 * the "today" string resource. Otherwise it is the slash-formatted date and the time.
 */
package es.zenritec.ski.presentation.mapper

import com.clima.weatherapp.R
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.coretemp.presentation.mapper.BaseDisplayMapper
import es.zenritec.ski.domain.model.SkiCam
import es.zenritec.ski.presentation.model.SkiCamDisplayModel
import java.time.ZonedDateTime
import javax.inject.Inject

class SkiCamsDisplayMapper @Inject constructor() :
    BaseDisplayMapper<SkiCam, SkiCamDisplayModel>() {
    override fun toDisplayModel(domainModel: SkiCam): SkiCamDisplayModel {
        val dateValue = domainModel.date
        val dateFormatted = DateHelper.formatDateSlash(dateValue)
        val timeFormatted = DateHelper.formatHourMinute(dateValue)

        // Today is compared by its formatted date string, not by instant, so any two moments on
        // the same formatted day count as today.
        val today = ZonedDateTime.now()
        val todayFormatted = DateHelper.formatDateSlash(today)
        val isToday = (dateFormatted == todayFormatted)
        // For example, a capture at 14:05 today gives just the hour-minute text with dayName set
        // to R.string.today. An earlier day gives the date, a space, then the time, with dayName
        // null.
        val dateText = if (isToday) timeFormatted else "$dateFormatted $timeFormatted"
        val dayName = if (isToday) R.string.today else null

        return SkiCamDisplayModel(
            name = domainModel.name,
            region = domainModel.region,
            image = domainModel.imageUrl,
            date = dateText,
            dayName = dayName
        )
    }
}
