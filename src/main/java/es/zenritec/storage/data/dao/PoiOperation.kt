/*
 * Runs one point-of-interest write on the given connection: type 0 inserts and returns the row id,
 * 1 updates and returns Unit, and any other value uses callSuperInsert.
 */
package es.zenritec.storage.data.dao

import androidx.sqlite.SQLiteConnection
import es.zenritec.db.data.model.PoiDB

internal class PoiOperation(
  private val dao: ELTPointOfInterestDao_Impl,
  private val entity: PoiDB,
  private val type: Int,
) : (SQLiteConnection) -> Any? {
  override fun invoke(connection: SQLiteConnection): Any? = when (type) {
    0 -> dao.insertAdapter.insertAndReturnId(connection, entity)
    1 -> {
      dao.updateAdapter.handle(connection, entity)
      Unit
    }
    else -> ELTPointOfInterestDao_Impl.callSuperInsert(dao, entity, connection)
  }
}
