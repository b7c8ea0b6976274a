/*
 * Converts a stored notification history entry into a list row model. The date becomes a pair of a
 * day-category code and display text, chosen in this order: the today test, then the yesterday
 * test, then the full-date fallback. The type string becomes a NotificationsConfigTypes value.
 */
package es.zenritec.notifications.presentation.mapper

import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.coretemp.presentation.mapper.BaseDisplayMapper
import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes
import es.zenritec.notifications.domain.model.NotificationHistory
import es.zenritec.notifications.presentation.model.NotificationHistoryDisplayModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class NotificationHistoryDisplayMapper @Inject constructor() :
    BaseDisplayMapper<NotificationHistory, NotificationHistoryDisplayModel>() {

    /**
     * Copies id, title, read state, level and uri unchanged, and derives only the date pair and
     * the config type.
     */
    override fun toDisplayModel(domainModel: NotificationHistory): NotificationHistoryDisplayModel {
        val notificationId = domainModel.id
        val title = domainModel.title
        val isRead = domainModel.isRead
        // First value: 1 = today, 2 = yesterday, 0 = older date
        val paxDate = with(domainModel.date) {
            when {
                // Checked before the yesterday test, so a date in the current day always gets code
                // 1 and only its hour and minute.
                DateHelper.isToday(this) -> {
                    Pair(1, DateHelper.formatHourMinute(this))
                }
                // Adding one day and comparing calendar dates matches any hour of the previous
                // day. For example, a value from yesterday at 23:50 plus one day lands on today's
                // date.
                this.plusDays(1).toLocalDate() == LocalDate.now() -> {
                    Pair(2, DateHelper.formatHourMinute(this))
                }
                else -> {
                    // Older dates show day, abbreviated month, year and time, with month names
                    // taken from DateHelper.locale. For example, an entry at 14:05 ends its text
                    // in "- 14:05".
                    val dayFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy - HH:mm").withLocale(DateHelper.locale)
                    Pair(0, dayFormatter.format(this))
                }
            }
        }
        // Compares the raw type string with each enum's typeName. Any string that matches none of
        // the four, including an unknown type, is shown as INFO.
        val configType =
            when (domainModel.type) {
                NotificationsConfigTypes.WARNINGS.typeName -> {
                    NotificationsConfigTypes.WARNINGS
                }
                NotificationsConfigTypes.PRECIPITATIONS.typeName -> {
                    NotificationsConfigTypes.PRECIPITATIONS
                }
                NotificationsConfigTypes.POLLEN.typeName -> {
                    NotificationsConfigTypes.POLLEN
                }
                NotificationsConfigTypes.TEMPERATURE.typeName -> {
                    NotificationsConfigTypes.TEMPERATURE
                }
                else -> {
                    NotificationsConfigTypes.INFO
                }
            }
        val level = domainModel.level
        val uri = domainModel.uri
        // Every freshly mapped row starts unselected, whatever was selected before.
        return NotificationHistoryDisplayModel(
            id = notificationId,
            title = title,
            isRead = isRead,
            date = paxDate,
            type = configType,
            level = level,
            uri = uri,
            selected = false
        )
    }
}
