package es.zenritec.storage.data.dao

import androidx.sqlite.SQLiteConnection
import es.zenritec.storage.data.model.AirQualityMapDB

// Runs an insert (type 0) or an update (any other type) of one entity on the given connection.
internal class AirQualityMapOperation(
  private val dao: AirQualityMapDao_Impl,
  private val entity: AirQualityMapDB,
  private val type: Int,
) : (SQLiteConnection) -> Any? {
  /**
   * Both branches return through Any?: the insert branch returns the new row id and the update
   * branch returns Unit.
   */
  override fun invoke(connection: SQLiteConnection): Any? = when (type) {
    0 -> dao.__insertAdapterOfAirQualityMapDB.insertAndReturnId(connection, entity)
    else -> {
      dao.__deleteOrUpdateAdapterOfAirQualityMapDB.handle(connection, entity)
      Unit
    }
  }
}
