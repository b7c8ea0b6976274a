package es.zenritec.storage.data.dao

import androidx.room.Dao
import androidx.room.Query
import es.zenritec.db.data.dao.BaseDao
import es.zenritec.storage.data.model.WidgetDB
import java.time.ZonedDateTime

@Dao
abstract class WidgetDataDao : BaseDao<WidgetDB>() {

    /**
     * Room returns an empty list for no rows, so the nullable return is never null from this
     * query.
     */
    @Query("SELECT * FROM WidgetDB")
    abstract suspend fun getAll(): List<WidgetDB>?

    @Query("SELECT * FROM WidgetDB WHERE widget_id = :widgetId LIMIT 1")
    abstract suspend fun getById(widgetId: Int): WidgetDB?

    @Query("UPDATE WidgetDB SET status = :status WHERE widget_id = :widgetId")
    abstract suspend fun updateStatus(widgetId: Int, status: Int)

    /**
     * An unknown widgetId deletes nothing.
     */
    @Query("DELETE FROM WidgetDB WHERE widget_id = :widgetId")
    abstract suspend fun deleteById(widgetId: Int)

    /**
     * Stores the widget's warnings summary; a null warningsDate clears the stored date.
     */
    @Query("UPDATE WidgetDB SET warningsCount = :warningsCount, warningSeverity = :warningsSeverity, warningDate = :warningsDate, warningsTypeCount = :warningsType WHERE widgetId = :widgetId")
    abstract suspend fun updateSchedule(widgetId: Int, warningsSeverity: Int, warningsDate: ZonedDateTime?, warningsType: Int, warningsCount: Int)

    @Query("UPDATE WidgetDB SET updated_time_text = :updateTime, updated_time = :timeUpdated WHERE widget_id = :widgetId")
    abstract suspend fun updateTime(widgetId: Int, updateTime: String, timeUpdated: Long)

    /**
     * time overwrites last_updated, so the latest of updateSchedule or updateContent wins.
     */
    @Query("UPDATE WidgetDB SET current_data = :currentData, days_data = :daysData, last_updated = :time WHERE widget_id = :widgetId")
    abstract suspend fun updateContent(widgetId: Int, currentData: String, daysData: String, time: Long)

}
