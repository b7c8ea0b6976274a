package es.zenritec.storage.data.dao

import androidx.sqlite.SQLiteConnection

/** Updates the stored width of the widget with the given id. */
class WidthUpdate(val width: Int, val widgetId: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        // Placeholder order fixes the bind indexes below: 1 is width, 2 is widgetId.
        val statement = connection.prepare("UPDATE WidgetDB SET width = ? WHERE widgetId = ?")
        try {
            statement.bindLong(1, width.toLong())
            statement.bindLong(2, widgetId.toLong())
            // An unknown widgetId matches no row and updates nothing.
            statement.step()
        } finally {
            statement.close()
        }
    }
}
