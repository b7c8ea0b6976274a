package es.zenritec.storage.data.dao

import androidx.sqlite.SQLiteConnection

/** Updates the days data and last update time of the widget with the given id. */
class DaysDataUpdate(val daysData: String, val lastUpdated: Long, val widgetId: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        // Bind order follows these placeholders: daysData, lastUpdated, then widgetId. An unknown
        // widgetId changes no row.
        val statement = connection.prepare("UPDATE WidgetDB SET daysData = ?, lastUpdated = ? WHERE widgetId = ?")
        try {
            statement.bindText(1, daysData)
            statement.bindLong(2, lastUpdated)
            statement.bindLong(3, widgetId.toLong())
            statement.step()
        } finally {
            statement.close()
        }
    }
}
