/*
 * Keeps map layers in the MapLayerDB table: insertAll writes a whole list in one write
 * transaction, getAll reads every row back and clear removes them all. The icon is the only field
 * that needs converting: the adapter serialises IconData to JSON with Gson and getAll parses it
 * back, failing when the stored JSON decodes to null. The selected flag travels as 1 or 0.
 */
package es.zenritec.storage.data.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import es.zenritec.core.domain.model.IconData
import es.zenritec.db.data.Converters
import es.zenritec.storage.data.model.MapLayerDB

@StabilityInferred(parameters = 0)
public class MapLayerDao_Impl(
  public val database: RoomDatabase,
) : MapLayerDao {
  public val converters: Converters = Converters

  /**
   * All entities go in one transaction, so a failure partway undoes the whole batch; OR REPLACE
   * lets an entity replace a stored row that clashes on a unique key, and an empty list writes
   * nothing.
   */
  public override suspend fun insertAll(list: ArrayList<MapLayerDB>) {
    performSuspending(database, false, true) { _connection -> insertAdapter.insert(_connection, list) }
  }

  public val insertAdapter: EntityInsertAdapter<MapLayerDB> = object :
      EntityInsertAdapter<MapLayerDB>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `MapLayerDB` (`id`,`label`,`selected`,`icon`,`layers`,`legend`,`particles`) VALUES (?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: MapLayerDB) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.label)
      val _tmp: Int = if (entity.selected) 1 else 0
      statement.bindLong(3, _tmp.toLong())
      // A new Gson instance serialises the icon on each bind; the JSON text it writes is what
      // getAll must parse back into IconData.
      val _tmp_1: String = Gson().toJson(entity.icon)
      statement.bindText(4, _tmp_1)
      statement.bindText(5, entity.layers)
      statement.bindText(6, entity.legend)
      statement.bindText(7, entity.particles)
    }
  }

  /**
   * Deletes every row of the table in a write transaction.
   */
  public override suspend fun clear() {
    performSuspending(database, false, true) { _connection ->
        val _stmtAndReturn = _connection.prepare("DELETE FROM MapLayerDB")
        try {
            _stmtAndReturn.step()
        } finally {
            _stmtAndReturn.close()
        }
        Unit
    }
  }

  /**
   * Reads all rows without ORDER BY and returns an empty list for an empty table.
   */
  public override suspend fun getAll(): List<MapLayerDB> = performSuspending(database, true, false) { _connection ->
                val sqLiteStatement = _connection.prepare("SELECT * FROM MapLayerDB")
                try {
                    val columnIndex = getColumnIndexOrThrow(sqLiteStatement, "id")
                    val columnIndex1 = getColumnIndexOrThrow(sqLiteStatement, "label")
                    val columnIndex2 = getColumnIndexOrThrow(sqLiteStatement, "selected")
                    val columnIndex3 = getColumnIndexOrThrow(sqLiteStatement, "icon")
                    val columnIndex4 = getColumnIndexOrThrow(sqLiteStatement, "layers")
                    val columnIndex5 = getColumnIndexOrThrow(sqLiteStatement, "legend")
                    val columnIndex6 = getColumnIndexOrThrow(sqLiteStatement, "particles")
                    val list = ArrayList<MapLayerDB>()
                    while (sqLiteStatement.step()) {
                        val id = sqLiteStatement.getText(columnIndex)
                        val label = sqLiteStatement.getText(columnIndex1)
                        // Any non-zero value counts as selected, matching the 1 or 0 the adapter
                        // writes.
                        val selected = sqLiteStatement.getLong(columnIndex2).toInt() != 0
                        val iconJson = sqLiteStatement.getText(columnIndex3)
                        // Icon column is stored as JSON and parsed back with Gson
                        val iconType = object : TypeToken<IconData>() {}.type
                        // TypeToken carries the IconData target type to Gson; stored JSON text
                        // null parses to null, which throws IllegalStateException instead of
                        // building a layer without an icon.
                        val icon = Gson().fromJson<IconData?>(iconJson, iconType)
                            ?: throw IllegalStateException("Expected NON-NULL 'es.zenritec.core.domain.model.IconData', but it was NULL.")
                        list.add(
                            MapLayerDB(
                                id,
                                label,
                                selected,
                                icon,
                                sqLiteStatement.getText(columnIndex4),
                                sqLiteStatement.getText(columnIndex5),
                                sqLiteStatement.getText(columnIndex6)
                            )
                        )
                    }
                    list
                } finally {
                    sqLiteStatement.close()
                }
            }

  public companion object
}
