/*
 * Room table with one row per widget, keyed by widgetId, holding its size, display flags, cached
 * data strings and warning summary.
 */
package es.zenritec.storage.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.ZonedDateTime

/**
 * widgetId is supplied, not generated. Both cached data strings may be null, and the two
 * timestamps use different types: lastUpdated is a Long, warningDate a ZonedDateTime.
 */
@Entity data class WidgetDB(
    @PrimaryKey val widgetId: Int,
    val rensavelId: String,
    val width: Int,
    val height: Int,
    val lastUpdated: Long, //datetime
    val isTodayView: Boolean,
    val isClockEnabled: Boolean,
    val isGeoLocated: Boolean,
    val isTransparent: Boolean,
    val currentData: String?,
    val daysData: String?,
    val callDays: Boolean,
    val warningSeverity: Int,
    val warningsCount: Int,
    val warningsTypeCount: Int,
    val warningDate: ZonedDateTime?,
)
