/*
 * Formats, parses and compares java.time and legacy Date values for display. Day and month names
 * are read from the mutable locale field at each call, so changing it changes all later names.
 * dayOfWeekFromString and parseTime return an empty string or null on bad input instead of
 * throwing. parseIsoDateTime does throw, and dayOfWeekFromString wraps it. The today and
 * day-offset checks compare against the system clock in the system zone.
 */
package es.zenritec.core.domain.helper

import android.annotation.SuppressLint
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.presentation.extensions.capitalizeFirst
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Month
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale

@SuppressLint("ConstantLocale")
object DateHelper {

    /**
     * Defaults to generateLocale("en-EN"), that is language en with region EN, until a caller
     * assigns another locale.
     */
    var locale: Locale = generateLocale("en-EN")

    /**
     * Only date's zone is used; the printed instant is nowParam's, e.g. "5 March | 14:30" with an
     * English locale.
     */
    fun formatDayMonthTime(date: ZonedDateTime, nowParam: ZonedDateTime): String {
        val time = nowParam.withZoneSameInstant(date.zone)
        val formattedDayNumber = time.dayOfMonth.toString()
        val formattedMonth = capitalizedMonthName(time)
        val formattedTime = formatHourMinute(time)

        return "$formattedDayNumber $formattedMonth | $formattedTime"
    }

    /**
     * Needs an offset such as "+01:00" in the text; malformed input throws DateTimeParseException.
     */
    fun parseIsoDateTime(dateTime: String): ZonedDateTime =
        ZonedDateTime.parse(dateTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    fun formatIsoDate(dateTime: ZonedDateTime): String =
        DateTimeFormatter.ofPattern("yyyy-MM-dd").format(dateTime)

    fun formatDateSlash(zonedDateTime: ZonedDateTime): String =
        DateTimeFormatter.ofPattern("dd/MM/yyyy").format(zonedDateTime)

    fun formatWeekdayDay(date: ZonedDateTime): String {
        // Takes the first three letters of the full name, so an English Monday the 5th gives "MON
        // 5".
        val dayOfWeekName =
            date.dayOfWeek.getDisplayName(TextStyle.FULL, locale).substring(0, 3).uppercase(locale)
        return "$dayOfWeekName ${date.dayOfMonth}"
    }

    fun formatFullDayDate(date: ZonedDateTime): String {
        val fullDayName = date.dayOfWeek.getDisplayName(TextStyle.FULL, locale).capitalizeFirst()
        return "$fullDayName, ${date.dayOfMonth} ${shortMonthName(date)}"
    }

    fun formatShortDayDate(date: ZonedDateTime): String {
        val shortDayName = shortDayName(date).capitalizeFirst()
        return "$shortDayName, ${date.dayOfMonth} ${shortMonthName(date)}"
    }

    /**
     * A null input gives "" without touching Crashlytics; a parse failure is recorded there and
     * also gives "".
     */
    fun dayOfWeekFromString(s: String?): String = try {
        if (s == null) {
            ""
        } else {
            val parsedDateTime = parseIsoDateTime(s)
            parsedDateTime.dayOfWeek.getDisplayName(TextStyle.FULL, locale)
                .replaceFirstChar { it.uppercase() }
        }
    } catch (e: Exception) {
        Firebase.crashlytics.recordException(e)
        ""
    }

    fun capitalizedDayName(date: ZonedDateTime): String =
        date.dayOfWeek.getDisplayName(TextStyle.FULL, locale).replaceFirstChar {
            it.uppercase()
        }

    /**
     * Returns the abbreviated day name in the current locale.
     */
    fun shortDayName(date: ZonedDateTime): String =
        date.dayOfWeek.getDisplayName(TextStyle.SHORT, locale)

    /**
     * MMM uses locale, but the fix-up regex only matches ASCII letters, so "28 Aug 07:00" becomes
     * "28 Aug. 07:00" while a non-ASCII month name is left as is.
     */
    fun formatDayMonthClock(date: ZonedDateTime): String {
        val pattern = "dd MMM HH:mm"
        val formatter = DateTimeFormatter.ofPattern(pattern).withLocale(locale)
        val formatted = formatter.format(date)

        // Normaliza mes con punto si falta (ex: "28 ago 07:00")
        return if (!formatted.contains("."))
            formatted.replace(Regex("(\\d{2})\\s([A-Za-z]{3,})(?!\\.)\\s")) {
                "${it.groupValues[1]} ${it.groupValues[2]}. "
            }
        else formatted
    }

    fun capitalizedMonthName(date: ZonedDateTime): String {
        val month = date.month.getDisplayName(TextStyle.FULL, locale)
        return month.replaceFirstChar { if (it.isLowerCase()) it.uppercase(locale) else it.toString() }
    }

    fun shortMonthName(time: ZonedDateTime): String {
        val month = time.month.getDisplayName(TextStyle.SHORT, locale)
        return month.replaceFirstChar { if (it.isLowerCase()) it.uppercase(locale) else it.toString() }
    }

    fun monthShortName(month: Month): String {
        val name = month.getDisplayName(TextStyle.SHORT, locale)
        return name.replaceFirstChar { if (it.isLowerCase()) it.uppercase(locale) else it.toString() }
    }

    @Suppress("ConvertToStringTemplate")
    fun formatIsoOffset(dateTime: ZonedDateTime): String =
        dateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    fun formatHourMinute(date: ZonedDateTime): String =
        date.format(DateTimeFormatter.ofPattern("HH:mm"))

    /**
     * The flag is true only for exactly "00:00", e.g. 00:00 gives ("00:00", true) and 00:01 gives
     * ("00:01", false).
     */
    fun hourMinuteWithMidnightFlag(time: ZonedDateTime): Pair<String, Boolean> {
        val formatted = formatHourMinute(time)
        return formatted to (formatted == "00:00")
    }


    fun toZonedDateTime(date: Date): ZonedDateTime =
        date.toInstant().atZone(ZoneId.systemDefault())

    /**
     * Compares only hour and minute in the default Calendar zone. 09:30 vs 10:05 is true via the
     * hour, 10:05 vs 10:20 is true via the minute, and equal times are false. A null on either
     * side gives false.
     */
    fun isTimeBefore(date1: Date?, date2: Date?): Boolean {
        if (date1 == null || date2 == null) return false

        val calendar1 = Calendar.getInstance().apply { time = date1 }
        val hourMinute1 = Pair(calendar1.get(Calendar.HOUR_OF_DAY), calendar1.get(Calendar.MINUTE))

        val calendar2 = Calendar.getInstance().apply { time = date2 }
        val hourMinute2 = Pair(calendar2.get(Calendar.HOUR_OF_DAY), calendar2.get(Calendar.MINUTE))

        return hourMinute1.first < hourMinute2.first ||
                (hourMinute1.first <= hourMinute2.first && hourMinute1.second < hourMinute2.second)
    }

    // True when the date falls two days after today
    fun isTwoDaysAgo(date: ZonedDateTime): Boolean {
        // Takes date's calendar day in its own zone but today in the system zone, so the two zones
        // can disagree near midnight.
        return date.minusDays(2).toLocalDate() == LocalDate.now()
    }

    /**
     * Each side keeps its own zone, so 23:30 at +00:00 and 00:30 the next day at +01:00, the same
     * instant, are not the same day.
     */
    fun isSameDay(now: ZonedDateTime, zonedDateTime: ZonedDateTime): Boolean =
        now.toLocalDate() == zonedDateTime.toLocalDate()

    fun isToday(date: ZonedDateTime): Boolean {
        return date.toLocalDate() == LocalDate.now()
    }

    // True when the date falls one day after nowTime
    fun isYesterday(date: ZonedDateTime, nowTime: ZonedDateTime = ZonedDateTime.now()): Boolean {
        return date.minusDays(1).toLocalDate() == nowTime.toLocalDate()
    }

    @SuppressLint("SimpleDateFormat")
    fun parseTime(time: String): Date? {
        return try {
            // SimpleDateFormat fills the missing date with the epoch day. That suits isTimeBefore,
            // which reads only the hour and minute.
            val timeFormatter = SimpleDateFormat("HH:mm", locale)
            timeFormatter.parse(time)
        } catch (e: ParseException) {
            null
        }
    }

    fun timestampToLabel(timestamp: Long): Pair<Boolean, String> {
        // timestamp is in seconds, so it is scaled to milliseconds and placed in the system zone.
        val zonedDateTime = toZonedDateTime(Date(timestamp * 1000))
        val isToday = isToday(zonedDateTime)

        val formattedTime = if (isToday) {
            val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
            zonedDateTime.format(timeFormatter)
        } else {
            // The E pattern takes the formatter's default locale, not locale, before uppercasing,
            // e.g. "MON 14:30" for a day other than today.
            val dateTimeFormatter = DateTimeFormatter.ofPattern("E HH:mm")
            zonedDateTime.format(dateTimeFormatter).uppercase(locale)
        }

        return Pair(isToday, formattedTime)
    }
}
