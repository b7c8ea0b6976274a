/*
 * Declares Room queries over WidgetDB rows keyed by widgetId, on top of the entity operations
 * inherited from BaseDao. Each update method rewrites only the columns it names and leaves the
 * rest of the row untouched. A widgetId with no row makes any of these statements change nothing.
 */
package es.zenritec.storage.data.dao

import androidx.room.Dao
import androidx.room.Query
import es.zenritec.db.data.dao.BaseDao
import es.zenritec.storage.data.model.WidgetDB
import java.time.ZonedDateTime

@Dao
abstract class WidgetDataDao : BaseDao<WidgetDB>() {

    /**
     * The list type is nullable, but a query with no rows yields an empty list.
     */
    @Query("SELECT * FROM WidgetDB")
    abstract suspend fun getAll(): List<WidgetDB>?

    @Query("SELECT * FROM WidgetDB WHERE widgetId = :widgetId LIMIT 1")
    abstract suspend fun getById(widgetId: Int): WidgetDB?

    @Query("UPDATE WidgetDB SET width = :width WHERE widgetId = :widgetId")
    abstract suspend fun updateStatus(widgetId: Int, width: Int)

    @Query("DELETE FROM WidgetDB WHERE widgetId = :widgetId")
    abstract suspend fun deleteById(widgetId: Int)

    /**
     * warningDate is written through the registered ZonedDateTime converter; a null date clears it.
     */
    @Query("UPDATE WidgetDB SET warningsCount = :warningsCount, warningSeverity = :warningSeverity, warningDate = :warningDate, warningsTypeCount = :warningsTypeCount WHERE widgetId = :widgetId")
    abstract suspend fun updateSchedule(widgetId: Int, warningSeverity: Int, warningDate: ZonedDateTime?, warningsTypeCount: Int, warningsCount: Int)

    /**
     * daysData and lastUpdated are written together, so lastUpdated also records when daysData
     * changed.
     */
    @Query("UPDATE WidgetDB SET daysData = :daysData, lastUpdated = :lastUpdated WHERE widgetId = :widgetId")
    abstract suspend fun updateTime(widgetId: Int, daysData: String, lastUpdated: Long)

    /**
     * lastUpdated is overwritten, so the latest of updateTime or updateContent wins.
     */
    @Query("UPDATE WidgetDB SET currentData = :currentData, rensavelId = :rensavelId, lastUpdated = :lastUpdated WHERE widgetId = :widgetId")
    abstract suspend fun updateContent(widgetId: Int, currentData: String, rensavelId: String, lastUpdated: Long)

}
