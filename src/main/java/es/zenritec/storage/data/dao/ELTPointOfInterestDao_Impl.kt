package es.zenritec.storage.data.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.fragment.e
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import es.zenritec.db.data.dao.DaoCallbackDispatcher
import es.zenritec.db.data.model.PoiDB
import es.zenritec.maps.presentation.feature.type.LambdaDispatcher

@StabilityInferred(parameters = 0)
public class ELTPointOfInterestDao_Impl(
  public val database: RoomDatabase,
) : ELTPointOfInterestDao() {
  /**
   * The arguments mean writable and inside a transaction. The call blocks the calling thread until
   * the write finishes.
   */
  public override fun insert(db: PoiDB): Long = performBlocking(database, false, true, PoiOperation(this, db, 0))

  public val insertAdapter: EntityInsertAdapter<PoiDB> = object : EntityInsertAdapter<PoiDB>() {
    // INSERT OR IGNORE skips a row whose id already exists instead of replacing it. Room then
    // returns -1 from insert rather than a row id.
    protected override fun createQuery(): String = "INSERT OR IGNORE INTO `PoiDB` (`id`,`name`,`urlizedName`,`type`,`latitude`,`longitude`,`timezone`,`parent_region_id`,`isFromGps`,`validTime`) VALUES (?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: PoiDB) {
      statement.bindText(1, entity.poiId)
      statement.bindText(2, entity.poiName)
      statement.bindText(3, entity.urlizedName)
      statement.bindText(4, entity.poiType)
      statement.bindText(5, entity.latitude)
      statement.bindText(6, entity.longitude)
      statement.bindText(7, entity.timezone)
      statement.bindText(8, entity.regionId)
      // SQLite has no boolean type, so isFromGps is stored as 1 or 0. Reads must treat non-zero as
      // true.
      val _tmp: Int = if (entity.isFromGps) 1 else 0
      statement.bindLong(9, _tmp.toLong())
      statement.bindLong(10, entity.validTime)
    }
  }

  public override fun insertAllGetIds(obj: List<PoiDB>): List<Long> = performBlocking(database, false, true, DaoCallbackDispatcher(17, this, obj))

  public override fun upsert(db: PoiDB): Long = performBlocking(database, false, true, PoiOperation(this, db, 2))

  public val updateAdapter: EntityDeleteOrUpdateAdapter<PoiDB> = object : EntityDeleteOrUpdateAdapter<PoiDB>() {
    // The id is both set and matched. Changing poiId on an entity therefore cannot move a row. It
    // only targets the row that already has that id.
    protected override fun createQuery(): String = "UPDATE OR ABORT `PoiDB` SET `id` = ?,`name` = ?,`urlizedName` = ?,`type` = ?,`latitude` = ?,`longitude` = ?,`timezone` = ?,`parent_region_id` = ?,`isFromGps` = ?,`validTime` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: PoiDB) {
      statement.bindText(1, entity.poiId)
      statement.bindText(2, entity.poiName)
      statement.bindText(3, entity.urlizedName)
      statement.bindText(4, entity.poiType)
      statement.bindText(5, entity.latitude)
      statement.bindText(6, entity.longitude)
      statement.bindText(7, entity.timezone)
      statement.bindText(8, entity.regionId)
      val _tmp: Int = if (entity.isFromGps) 1 else 0
      statement.bindLong(9, _tmp.toLong())
      statement.bindLong(10, entity.validTime)
      // Parameter 11 is the WHERE key. It reuses poiId, so an entity with no stored row updates
      // nothing.
      statement.bindText(11, entity.poiId)
    }
  }

  public override fun update(db: PoiDB): Unit {
    performBlocking(database, false, true, PoiOperation(this, db, 1))
  }

  public override fun updateAll(obj: ArrayList<PoiDB>): Unit {
    performBlocking(database, false, true, DaoCallbackDispatcher(18, this, obj))
  }

  public override suspend fun deleteAll() {
    performSuspending(database, false, true, LambdaDispatcher(25))
  }

  public override suspend fun deleteGeoDataState(isFromGps: Boolean) {
    // Wraps the base implementation in one transaction, so all of its steps commit or roll back
    // together.
    performInTransactionSuspending(database) {
      super@ELTPointOfInterestDao_Impl.deleteGeoDataState(isFromGps)
    }
  }

  /**
   * Read-only and outside a transaction. It returns a nullable list.
   */
  public override suspend fun findGeoData(): List<PoiDB>? = performSuspending(database, true, false, LambdaDispatcher(24))

  public override suspend fun findByName(name: String): List<PoiDB>? = performSuspending(database, true, false, e(name, 19))

  public override suspend fun deleteByName(name: String) {
    performSuspending(database, false, true, e(name, 18))
  }

  public override suspend fun getAllPoints(): List<PoiDB>? = performSuspending(database, true, false, LambdaDispatcher(23))

  // Runs the base class upsert for the entity; the connection is not used.
  private fun superUpsert(db: PoiDB): Long = super.upsert(db)

  public companion object {
    // Delegates to superUpsert with the same entity and ignores the connection argument.
    @JvmStatic
    public fun callSuperInsert(impl: ELTPointOfInterestDao_Impl, db: PoiDB, connection: SQLiteConnection): Long = impl.superUpsert(db)
  }
}
