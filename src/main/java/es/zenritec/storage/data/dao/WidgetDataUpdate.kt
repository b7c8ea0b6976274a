package es.zenritec.storage.data.dao

import androidx.sqlite.SQLiteConnection

/** Updates the current data, rensavel id and last update time of the widget with the given id. */
class WidgetDataUpdate(
    val lastUpdated: Long,
    val currentData: String,
    val rensavelId: String,
    val widgetId: Int
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        // Bind indexes follow the placeholder order, not the constructor order: lastUpdated is
        // bound third, after currentData and rensavelId.
        val statement = connection.prepare("UPDATE WidgetDB SET currentData = ?, rensavelId = ?, lastUpdated = ? WHERE widgetId = ?")
        try {
            statement.bindText(1, currentData)
            statement.bindText(2, rensavelId)
            statement.bindLong(3, lastUpdated)
            statement.bindLong(4, widgetId.toLong())
            statement.step()
        } finally {
            // Closed in finally so a failed bind or step still releases the statement.
            statement.close()
        }
    }
}
