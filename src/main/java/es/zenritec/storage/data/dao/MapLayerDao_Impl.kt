package es.zenritec.storage.data.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import es.zenritec.db.data.Converters
import es.zenritec.db.data.dao.DaoCallbackDispatcher
import es.zenritec.maps.presentation.feature.type.LambdaDispatcher
import es.zenritec.pollen.presentation.DispatchFunction
import es.zenritec.storage.data.model.MapLayerDB

@StabilityInferred(parameters = 0)
public class MapLayerDao_Impl(
  public val database: RoomDatabase,
) : MapLayerDao {
  public val converters: Converters = Converters

  public override suspend fun insertAll(list: ArrayList<MapLayerDB>) {
    performSuspending(database, false, true, DaoCallbackDispatcher(20, this, list))
  }

  public val insertAdapter: EntityInsertAdapter<MapLayerDB> = object :
      EntityInsertAdapter<MapLayerDB>() {
    // INSERT OR REPLACE overwrites a layer with the same id, including its selected flag.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `MapLayerDB` (`id`,`label`,`selected`,`icon`,`layers`,`legend`,`particles`) VALUES (?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: MapLayerDB) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.label)
      // selected is stored as 1 or 0 because SQLite has no boolean type.
      val _tmp: Int = if (entity.selected) 1 else 0
      statement.bindLong(3, _tmp.toLong())
      // icon is written as a JSON string from a new Gson instance on every bind. Reads must decode
      // it from JSON.
      val _tmp_1: String = Gson().toJson(entity.icon)
      statement.bindText(4, _tmp_1)
      statement.bindText(5, entity.layers)
      statement.bindText(6, entity.legend)
      statement.bindText(7, entity.particles)
    }
  }

  public override suspend fun clear() {
    performSuspending(database, false, true, LambdaDispatcher(27))
  }

  public override suspend fun getAll(): List<MapLayerDB> = performSuspending(database, true, false, DispatchFunction(this, 6))

  public companion object
}
